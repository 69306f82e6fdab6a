/*
 * Shows a parent-category button and a current-category button. setCtgInfo fills their titles and
 * tags the parent button with its PriorCtgInfo. setCtgList copies the sibling and prior lists that
 * the selection screen receives. Tapping the parent button opens its link or category. Tapping the
 * current button toggles its selected state and opens a category selection screen positioned just
 * below this view. That screen's listener opens the chosen sibling or clears the selection on
 * close. The parent button is shown only if enough width is left, so its text is applied in a post
 * after the current title has been laid out.
 */
package com.minolio.feature.category.presentation.unit.titleheader.custom

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.environs.SsgApplication
import com.minolio.base.data.entity.category.PriorCtgInfo
import com.minolio.base.data.entity.category.SiblingCtg
import com.minolio.base.data.entity.specialstore.CurrentCtg
import com.minolio.base.presentation.common.widget.RippleButton
import com.minolio.feature.category.presentation.sub.select.CategorySelectFragmentKt
import unnamed.BridgeCallback
import unnamed.CategoryFragmentLauncher as CategoryFragmentHelper
import unnamed.CategorySelectListener
import unnamed.CtgLinkBuilder as CtgUrlBuilder
import unnamed.DisplayUtils as DisplayUtil
import unnamed.FragmentStack
import unnamed.LayoutIds
import com.talmetec.reacting.dao.ReactingLogData as LogData
import unnamed.MallManager
import unnamed.OptionReacting
import unnamed.ReactingLogger
import unnamed.SearchFilterHelper
import unnamed.ViewIds
import unnamed.WebViewManager
import kotlin.math.roundToInt

/**
 * 카테고리 네비게이션 부분
 */
class SsgNavigationView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    private val parentCtgButton    : RippleButton
    private val currentCtgButton   : RippleButton
    // These are copies, refilled by setCtgList, so later changes to the caller's lists do not
    // reach them.
    private val siblingCtgList     : ArrayList<SiblingCtg> = ArrayList()
    private val priorCtgList       : ArrayList<PriorCtgInfo> = ArrayList()
    // Set through extraSetting. Its detail info is cleared whenever the parent button leads to
    // navigation.
    private var extraInfo          : SearchFilterHelper? = null
    private var extraString        : String? = null
    private var iReacting          : OptionReacting? = null
    var bridgeCallback: BridgeCallback? = null

    // Passed unchanged to the selection screen; nothing in this class reassigns it.
    private var mallType: String = "1"

    var logData: LogData? = null

    init {
        val v = inflate(context, LayoutIds.view_global_titlebar_ctg_title, this)
        parentCtgButton = v.findViewById(ViewIds.btnParentCtg)
        currentCtgButton = v.findViewById(ViewIds.btnCurrentCtg)

        // Both buttons stay hidden until setCtgTitles or updateParentCtgLayout shows them.
        parentCtgButton.visibility = GONE
        currentCtgButton.visibility = GONE
        currentCtgButton.isSelected = false

        parentCtgButton.setOnClickListener { onParentCtgClick(it) }
        currentCtgButton.setOnClickListener { onCurrentCtgClick(it) }
    }

    /*
    * 카테고리 선택 화면 리스너
    * */
    private val categorySelectListener: CategorySelectListener = object : CategorySelectListener {
        override fun selectParentCategory() {
        }

        override fun selectSiblingCategory(siblingCtgLst: ArrayList<SiblingCtg>, i: Int) {
            // The index comes from the selection screen and refers to the list it was given.
            val sibling: SiblingCtg = siblingCtgLst[i] ?: return
            val ctgName = sibling.dispCtgNm
            // The URL is built only for the log; a null name becomes an empty string.
            val url = CtgUrlBuilder(ctgName ?: "").appendCtgId(sibling.dispCtgId).build()
            // 리액팅
            ReactingLogger.sendReacting(iReacting?.reactingDepth1, iReacting?.reactingDepth2, "동일카테고리_보기", url)
            // A parent sibling with a link opens in the web view. Otherwise the sibling's id opens
            // a category screen, and a null id does nothing.
            if (sibling.isParent && !sibling.linkUrl.isNullOrEmpty()) WebViewManager.get().loadUrl(sibling.linkUrl)
            else sibling.dispCtgId?.let {
                openCategory(it, null)
            }
        }

        override fun onClose() {
            // Undoes the selected state that onCurrentCtgClick toggled on.
            currentCtgButton.isSelected = false
        }
    }

    private fun onParentCtgClick(view: View) {
        val info = parentCtgButton?.tag
        // The tag is whatever setCtgInfo stored; a null prior category returns here before any
        // logging.
        if (info == null || info !is PriorCtgInfo) {
            return
        }

        extraInfo?.dtlInfo?.clearAll()

        // 로깅
        ReactingLogger.sendReacting(iReacting?.reactingDepth1, iReacting?.reactingDepth2, "상위카테고리_보기", "")

        // A link takes priority over the category id.
        if (!info.linkUrl.isNullOrEmpty()) {
            WebViewManager.get().loadUrl(info.linkUrl)
            // 웹뷰로 처리
            return
        }
        info.dispCtgId?.let {
            openCategory(it,null)
        }
    }
    private fun onCurrentCtgClick(view: View) {
        view.isSelected = !view.isSelected
        val loc = IntArray(2)
        getLocationOnScreen(loc)
        // This is the view's bottom edge measured below the status bar. For example, a top of 100,
        // a height of 150 and a status bar of 60 give 190.
        val fragmentY = loc[1] + this.height - DisplayUtil.getStatusBarHeight(SsgApplication.sActivityContext)
        //prior default 값 체크
        var priorDefPosition = findSelectedPriorIndex(priorCtgList)
        // With no selected prior item, the index falls back to the entry whose id matches the
        // parent button's tag. The loop keeps the last match and leaves -1 when nothing matches.
        if (priorDefPosition == -1) {
            val tagObj = parentCtgButton.tag
            if (tagObj != null && tagObj is PriorCtgInfo) {
                tagObj.dispCtgId?.let { tagCategoryId ->
                    for ((index, categoryInfo) in priorCtgList.withIndex()) {
                        val isSame = (categoryInfo.dispCtgId == tagCategoryId)
                        if (isSame) {
                            priorDefPosition = index
                        }
                    }
                }
            }
        }

        val f = CategorySelectFragmentKt.newInstance(
                bridgeCallback?.displayMall,
                fragmentY,
                mallType,
                findSelectedSiblingIndex(siblingCtgList),
                siblingCtgList,
                priorDefPosition,
                priorCtgList,
                logData
        )
        // The listener lets the screen report sibling choices and its closing back to this view.
        f.setOnCategorySelectEventListener(categorySelectListener)
        FragmentStack.addScreen(SsgApplication.sActivityContext, f)
    }
    fun extraSetting(searchHelper: SearchFilterHelper?, url: String? = null) {
        extraInfo = searchHelper
        extraString = url
    }

    private fun applyParentCtgText(text: String) {
        parentCtgButton.text = text
        // The text is set before the width check, because updateParentCtgLayout treats empty text
        // as having nothing to lay out.
        updateParentCtgLayout()
        if (parentCtgButton.visibility == VISIBLE) {
            parentCtgButton.text = text
        }
    }

    /*
    * 선택된 위치 찾기, 없으면 0
    * */
    fun findSelectedSiblingIndex(list: ArrayList<SiblingCtg>): Int {
        // The first selected entry wins.
        for(i in list.indices) {
            if(list[i].selected) return i
        }
        return 0
    }

    /*
    * 선택된 위치 찾기, 없으면 -1
    * */
    fun findSelectedPriorIndex(list: ArrayList<PriorCtgInfo>): Int {
        for(i in list.indices) {
            if(list[i].selected) return i
        }
        return -1
    }

    private fun openCategory(ctgId: String?, filterHelper : SearchFilterHelper?) {
        // Blank ids are ignored. The category screen also opens only while the application holds
        // an activity context, even though the activity comes from the bridge.
        if (ctgId.isNullOrBlank()) return

        if (SsgApplication.sActivityContext != null) {
            val activity = bridgeCallback?.fragmentActivity
            // Uses the top display mall when no bridge mall is available.
            val mall = bridgeCallback?.displayMall
                    ?: MallManager.getTopDisplayMall()

            CategoryFragmentHelper.addCategoryFragment(
                    activity, mall, CategoryFragmentHelper.getBundleWithCtgId(ctgId)
            )

        }
    }

    private fun setCtgTitles(currCtgTitle: String?,  priorCtgTitle: String?) {
        if (currCtgTitle.isNullOrEmpty()) {
            currentCtgButton.visibility = GONE
        } else {
            currentCtgButton.text = currCtgTitle
            currentCtgButton.visibility = VISIBLE
        }

        if (!priorCtgTitle.isNullOrEmpty()) {
            // 현재 카테고리명 된후 구한다.
            currentCtgButton.post {
                applyParentCtgText(priorCtgTitle)
            }
        } else {
            parentCtgButton.visibility = GONE
        }
    }

    fun updateParentCtgLayout() {
        val hasPriorTitle = !parentCtgButton.text.isNullOrEmpty()
        val hasCurrTitle = !currentCtgButton.text.isNullOrEmpty()
        // With both titles empty, the parent button's visibility is left as it was.
        if (!hasPriorTitle && !hasCurrTitle) return

        // For example, a width of 1080, a current width of 400, a left margin of 20 and paddings
        // of 16 and 16 give 628. At density 3, 28dp is 84, so the parent gets a maxWidth of 628
        // and is shown.
        val availableWidth = width - currentCtgButton.width
        val currLp = currentCtgButton.layoutParams as? MarginLayoutParams
        val adjustedWidth = availableWidth - (currLp?.leftMargin ?: 0) - paddingLeft - paddingRight
        val totalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, context.resources.displayMetrics).roundToInt()

        if (adjustedWidth > 0 && adjustedWidth > totalMargin) {
            parentCtgButton.maxWidth = adjustedWidth
            parentCtgButton.visibility = VISIBLE
        } else {
            parentCtgButton.visibility = GONE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the parent button's width after a configuration change.
        updateParentCtgLayout()
    }

    fun setCtgInfo(currCtg: CurrentCtg?, priorCtg: PriorCtgInfo? = null) {
        // The tag is stored before the titles, so the click handlers and the selection fallback
        // read the matching prior category.
        parentCtgButton.tag = priorCtg
        setCtgTitles(currCtg?.dispCtgNm, priorCtg?.dispCtgNm)
    }

    fun setCtgList(siblings: ArrayList<SiblingCtg>?, prior: ArrayList<PriorCtgInfo>?) {
        // Clearing first means a null argument leaves that list empty.
        siblingCtgList.clear()
        priorCtgList.clear()

        siblings?.let { siblingCtgList.addAll(it) }
        prior?.let { priorCtgList.addAll(it) }
    }

    //reacting
    fun setIReacting(iReacting: OptionReacting) {
        this.iReacting = iReacting
    }
}
