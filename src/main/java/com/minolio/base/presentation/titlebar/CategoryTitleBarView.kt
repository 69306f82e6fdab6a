/*
 * Extends the global title bar with a category title group placed between the back arrow and the
 * button container, holding a parent-category button and a current-category button. Callers fill
 * it through setCtgList for the sibling and prior lists, setCtgInfo for the current and parent
 * category, and optionally setIReacting and extraSetting. setCtgInfo drives updateButtons, which
 * defers a width check so the parent button appears only when there is room. Clicking the parent
 * button opens its link or category. Clicking the current button toggles its selection and opens a
 * category-select screen under the bar; that screen reports back through categoryListener, which
 * opens chosen siblings and clears the selection on close.
 */
package com.minolio.base.presentation.titlebar

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.environs.SsgApplication
import com.minolio.base.data.entity.category.PriorCtgInfo
import com.minolio.base.data.entity.category.SiblingCtg
import com.minolio.base.data.entity.specialstore.CurrentCtg
import com.minolio.base.presentation.common.widget.RippleButton
import com.minolio.feature.category.presentation.sub.select.CategorySelectFragmentKt

import kotlin.math.roundToInt

import unnamed.CategoryFragmentLauncher
import unnamed.CategorySelectListener as CategorySelectEventListener
import unnamed.CtgLinkBuilder
import unnamed.DisplayUtils
import unnamed.FragmentUtils
import kr.co.minolio.R
import unnamed.MallManager
import unnamed.OptionReacting
import unnamed.ReactingLogger
import unnamed.SearchFilterHelper
import unnamed.StringUtils2
import unnamed.ViewIds
import unnamed.WebViewManager
import unnamed.getDisplayMall
import unnamed.getFragmentActivity

open class CategoryTitleBarView : GlobalTitleBarView {
    // region 멤버
    private val parentButton: RippleButton
    private val currentButton: RippleButton
    private val titleGroup: ViewGroup

    /**
     * Supplies depth 1 and 2 for every click log here; while unset, null depths are passed to the
     * logger.
     */
    private var reactingInfo: OptionReacting? = null
    /**
     * Both lists are owned by this view; setCtgList copies elements into them, so later changes to
     * the caller's lists don't reach here.
     */
    private val priorCategories = arrayListOf<PriorCtgInfo>()
    private val siblingCategories = arrayListOf<SiblingCtg>()
    /**
     * Starts as "1" and changes only when setCtgInfo receives a non-null level; it is passed
     * unchanged to the select popup.
     */
    private var dispCtgLevel: String = "1"

    /**
     * Only the parent-button click uses this, to clear its dtlInfo before navigating.
     */
    private var extraOwner : SearchFilterHelper? = null
    private var extraLabel : String? = null
    // endregion


    // region 생성자들
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflated without attaching so it can be added below with constraint-based layout params.
        titleGroup =
            LayoutInflater.from(context).inflate(R.layout.view_global_titlebar_ctg_title, this, false) as ViewGroup
        parentButton = titleGroup.findViewById(ViewIds.btnParentCtg)
        currentButton = titleGroup.findViewById(ViewIds.btnCurrentCtg)

        // 타이틀 부분에 카테고리 타이틀을 추가한다.
        val centerParams = ConstraintLayout.LayoutParams(
            0,
            0
        ).apply {
            // A width and height of 0 mean match-constraints, so the group spans from the back
            // arrow's right edge to the button container's left edge over the full bar height.
            leftToRight = btnArrowBack.id
            rightToLeft = lyBtnContainer.id
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }

        addView(
            titleGroup,
            centerParams
        )
        // Both buttons start hidden and unselected until updateButtons supplies names.
        parentButton.visibility = GONE
        currentButton.visibility = GONE
        currentButton.isSelected = false
        // Handlers live in the companion and get this view passed in explicitly.
        parentButton.setOnClickListener { onParentButtonClick(this, it) }
        currentButton.setOnClickListener { onCurrentCategoryClick(this, context, it) }
    }

    /**
     * Handed to each category-select popup when it is opened from the current button.
     */
    protected val categoryListener: CategorySelectEventListener = object : CategorySelectEventListener {
        override fun selectSiblingCategory(siblingCtgLst: ArrayList<SiblingCtg>, index: Int) {
            // The index is used as given, so an index outside the list throws.
            val ctg = siblingCtgLst[index]
            if (ctg == null) return

            //동일 카테고리 클릭 클립
            val wb = CtgLinkBuilder(ctg.dispCtgNm ?: "")
            // The clip data for the log is built from the name, or an empty string when it is
            // null, plus the category id.
            wb.appendCtgId(ctg.dispCtgId)
            val clipData = wb.build()
            ReactingLogger.sendReacting(reactingInfo?.reactingDepth1, reactingInfo?.reactingDepth2, "동일카테고리_보기", clipData)

            // A parent entry with a non-empty linkUrl loads that URL in the web view; otherwise
            // the category is opened by id, and nothing happens when the id is null.
            if (ctg.isParent && !TextUtils.isEmpty(ctg.linkUrl)) {
                WebViewManager.get().loadUrl(ctg.linkUrl)

            } else {
                ctg.dispCtgId?.let { openCategory(it) }
            }
        }

        override fun selectParentCategory() {
        }

        // Undoes the selected state that onCurrentCategoryClick toggled on.
        override fun onClose() {
            currentButton.isSelected = false
        }
    }
    // endregion

    fun setIReacting(iReacting: OptionReacting) {
        this.reactingInfo = iReacting
    }


    fun extraSetting(owner:SearchFilterHelper?, label:String? = null) {
        this.extraOwner = owner
        this.extraLabel = label
    }


    // region 카테고리 선택 설정
    fun setCtgList(siblingCtgList: ArrayList<SiblingCtg>, priorCtgList: ArrayList<PriorCtgInfo>) {
        // Contents are replaced, not appended, so each call fully defines what the popup shows.
        siblingCategories.clear()
        siblingCategories.addAll(siblingCtgList)
        priorCategories.clear()
        priorCategories.addAll(priorCtgList)
    }

    fun openCategory(ctgId: String?){
        // Null, empty or blank ids are ignored.
        if(ctgId.isNullOrBlank()) return

        // Proceeds only when an activity context exists; the mall falls back to MallManager's top
        // display mall when bridgeCallback or its displayMall is null.
        SsgApplication.sActivityContext?.let {
            CategoryFragmentLauncher.addCategoryFragment(
                bridgeCallback?.getFragmentActivity(),
                bridgeCallback?.displayMall ?: MallManager.getTopDisplayMall(),
                CategoryFragmentLauncher.getBundleWithCtgId(ctgId)
                )
        }
    }
    fun setCtgInfo(currentCategory: CurrentCtg?, parentCategory: PriorCtgInfo? = null) {
        // Kept in the tag so onParentButtonClick can read the parent back later.
        parentButton.tag = parentCategory
        currentCategory?.dispCtgLvl?.let {
            dispCtgLevel = it
        }

        // The buttons change only when the level converts to a value above 0; otherwise they keep
        // their previous state, even though the tag and dispCtgLevel were already updated above.
        if(StringUtils2.toIntDef(currentCategory?.dispCtgLvl, 0) > 0 ) {
            updateButtons(currentCategory?.dispCtgNm, parentCategory?.getDispCtgNm())
        }
    }


    /**
     * Returns the first selected sibling, or 0 when none is selected or the list is empty, the
     * same result as when the first one is selected.
     */
    fun findSelectedSiblingIndex(siblingCtgList: ArrayList<SiblingCtg>): Int {
        for (i in siblingCtgList.indices) {
            if (siblingCtgList[i].selected) {
                return i
            }
        }
        return 0
    }

    /**
     * Unlike the sibling search, returns -1 when no prior category is selected.
     */
    fun findSelectedPriorIndex(priorCtgList: ArrayList<PriorCtgInfo>): Int {
        for (i in priorCtgList.indices) {
            if (priorCtgList[i].selected) {
                return i
            }
        }
        return -1
    }

    fun updateButtons(currentCtgName: String?, parentCtgName: String?) {
        if(currentCtgName.isNullOrEmpty()) {
            currentButton.visibility = View.GONE
        } else {
            currentButton.text = currentCtgName
            currentButton.visibility = View.VISIBLE
        }

        // Clearing the text also lets updateButtonWidths skip the parent button later.
        if(parentCtgName.isNullOrEmpty()) {
            parentButton.text = null
            parentButton.visibility = GONE
        } else {
            // Deferred to a later pass of the main thread, so the width check runs with the
            // current button's width after its new text.
            currentButton.post {
                updateParentText(this, parentCtgName)
            }
        }
    }

    companion object {
        private fun updateParentText(ctgView: CategoryTitleBarView, text: String) {
            ctgView.parentButton.text = text
            ctgView.updateButtonWidths()
            // The button is shown only when there was room; otherwise it stays hidden.
            if (ctgView.parentButton.visibility == VISIBLE) {
                ctgView.parentButton.text = text
            }
        }

        private fun onParentButtonClick(ctgView: CategoryTitleBarView, view: View) {
            val parentInfo = ctgView.parentButton.tag
            // Does nothing unless the tag holds a PriorCtgInfo set by setCtgInfo.
            if (parentInfo != null && parentInfo is PriorCtgInfo) {

                ctgView.extraOwner?.dtlInfo?.clearAll()

                //상위 카테고리 클릭 클립
                ReactingLogger.sendReacting(ctgView.reactingInfo?.reactingDepth1, ctgView.reactingInfo?.reactingDepth2, "상위카테고리_보기", "")

                val priorCtgInfo = parentInfo as PriorCtgInfo
                // A non-empty link takes precedence over opening the category by id.
                if (!TextUtils.isEmpty(priorCtgInfo.linkUrl)) {
                    WebViewManager.get().loadUrl(priorCtgInfo.linkUrl)
                } else {
                    priorCtgInfo.getDispCtgId()?.let {
                        ctgView.openCategory(it)
                    }
                }
            }
        }

        private fun onCurrentCategoryClick(ctgView: CategoryTitleBarView, context: Context, view: View) {
            // categoryListener.onClose resets this flag when the popup closes.
            view.isSelected = !view.isSelected

            //현재 상단 위치 가져오기
            val titlePosition = IntArray(2)
            ctgView.getLocationOnScreen(titlePosition)
            // The popup's top limit is the bar's bottom on screen minus the status bar and 1dp;
            // e.g. top 100px, height 150px, status bar 60px and 1dp of 3px give 100 + 150 - 60 - 3
            // = 187.
            val bottomMin = titlePosition[1] + ctgView.height - DisplayUtils.getStatusBarHeight(
                SsgApplication.sActivityContext)  - DisplayUtils.dpToPx(context, 1)

            //팝업 열기
            val fragment = CategorySelectFragmentKt.newInstance(
                ctgView.bridgeCallback?.getDisplayMall(),
                bottomMin,
                ctgView.dispCtgLevel,
                ctgView.findSelectedSiblingIndex(ctgView.siblingCategories),
                ctgView.siblingCategories,
                ctgView.findSelectedPriorIndex(ctgView.priorCategories),
                ctgView.priorCategories
            )
            // Sibling choices then come back through categoryListener, which opens the chosen
            // category.
            fragment.setOnCategorySelectEventListener(ctgView.categoryListener)
            FragmentUtils.addScreen(SsgApplication.sActivityContext, fragment)
        }
    }

    // region 버튼 조정
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Widths change with the configuration, so room for the parent button is checked again.
        updateButtonWidths()
    }

    fun updateButtonWidths() {
        // With both texts empty there is nothing to fit.
        if (parentButton.text.isNullOrEmpty() && currentButton.text.isNullOrEmpty()) {
            return
        }

        // Room left for the parent is the group width minus the current button, its left margin
        // and the group's padding; e.g. 360 - 200 - 8 - 16 - 16 = 120px.
        val totalWidth = titleGroup.width - currentButton.width
        val currentButtonLayoutParams = currentButton.layoutParams as? ViewGroup.MarginLayoutParams
        val restWidth = totalWidth - (currentButtonLayoutParams?.leftMargin ?: 0) -
                titleGroup.paddingLeft - titleGroup.paddingRight

        // 28dp in pixels, e.g. 84px at a density of 3.
        val threshold = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 28.0f, context.resources.displayMetrics).roundToInt()

        // At or below the threshold the parent is hidden; with 120px against 84px it would be
        // shown with a maxWidth of 120.
        if (restWidth <= 0 || restWidth <= threshold) {
            parentButton.visibility = View.GONE
        } else if (!parentButton.text.isNullOrEmpty()) {
            parentButton.maxWidth = restWidth
            parentButton.visibility = View.VISIBLE
        }
    }
    // endregion
}
