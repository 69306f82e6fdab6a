/*
 * Builds the title bar for category header units. setData first removes any earlier navigation
 * child and every title bar button. It then picks the layout from the unit type: a NavigationView
 * with parent and current category buttons that post CategoryEvents to the given LiveData, a
 * GroceryNavigationView whose show-all button opens a category fragment, or a plain theme title.
 * Last, it passes the chosen right-side buttons to the TitleBarView helper. Title bar button
 * clicks come back through onClickButton, which reads the data stored by the last setData.
 */
package com.minolio.feature.category.module.presentation.unit.ctgheader.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.minolio.feature.category.module.data.entity.unit.ctgheader.CtgHeaderDiData
import com.minolio.feature.mlnb.MLNBFragment
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo

import kotlin.math.roundToInt

import unnamed.ButtonClickListener
import unnamed.CartActions
import unnamed.CategoryEvent
import unnamed.CtgHeaderUiData
import unnamed.FragmentStackManager2
import unnamed.GlobalTitleBarUiData
import unnamed.GroceryCategoryHeaderBinding
import unnamed.MallManager
import unnamed.NavigationBinding
import unnamed.ScreenContext
import unnamed.SearchHomeLauncher
import unnamed.TitleBarView
import unnamed.UnitType
import unnamed.UrlOpener
import unnamed.getInflater
import unnamed.sendReacting
import unnamed.setRippleBackground
import unnamed.toPx

@StabilityInferred(parameters = 0)
class CategoryModuleTitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ButtonClickListener {

    /**
     * Made once per instance; resetViews finds the previous navigation child by these ids, so each
     * setData reuses them on its new child.
     */
    val naviViewId = View.generateViewId()
    val groceryNaviViewId = View.generateViewId()

    class NavigationView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        private var callback: ScreenContext? = null
        private var unitActionLiveData: MutableLiveData<CategoryEvent>? = null
        var data: CtgHeaderUiData? = null
        private var logData: ReactingLogData? = null
        val vBinding = NavigationBinding.inflate(getInflater(this), this)

        init {
            setPadding(8.toPx().roundToInt(), 0, 0, 0)
            vBinding.btnParentCtg.setRippleBackground()
            vBinding.btnCurrentCtg.setRippleBackground()

            vBinding.btnParentCtg.setOnClickListener {
                sendReacting("t00060", logData, arrayOf(
                    UnitTextInfo("text", "카테고리전체"),
                ))
                // With no parent info, the click only sends the log and posts no event.
                val priorCtgInfo = data?.origin?.priorCtgInfo ?: return@setOnClickListener
                unitActionLiveData?.value = CategoryEvent.PriorCategorySelected(priorCtgInfo)
            }

            vBinding.btnCurrentCtg.setOnClickListener { view ->
                view.isSelected = !view.isSelected
                sendReacting("t00060", logData, arrayOf(
                    UnitTextInfo("text", "카테고리전체"),
                ))

                val loc = IntArray(2)
                getLocationOnScreen(loc)
                // Popup y is this view's bottom below the window's visible top, where the GNB
                // container's root (the layer's parent) starts; no action bar is shown. For
                // example, 300 + 120 - 72 = 348.
                val frame = Rect().also { getWindowVisibleDisplayFrame(it) }
                val y = loc[1] + this@NavigationView.measuredHeight - frame.top

                // Reached only after the log is sent, so a null data still sends the log but posts
                // no event.
                val uiData = data ?: return@setOnClickListener
                unitActionLiveData?.value = CategoryEvent.CategoryPopupOpen(uiData, y, logData) {
                    deselectCurrentCtg()
                }
            }
        }

        private fun deselectCurrentCtg() {
            vBinding.btnCurrentCtg.isSelected = false
        }

        private fun scheduleParentVisibilityUpdate() {
            // Deferred with post so the buttons have been laid out and their widths are real.
            post {
                val current = data ?: return@post
                val parentInfo = current.origin.priorCtgInfo
                // A null or empty parent name hides the parent button outright.
                val hasParent = !parentInfo?.dispCtgNm.isNullOrEmpty()

                if (!hasParent) {
                    vBinding.btnParentCtg.visibility = GONE
                    return@post
                }

                // The parent button stays only while the current button is at least as wide as the parent's trailing icon
                val parentWidth =
                    vBinding.btnParentCtg.compoundDrawablePadding + (vBinding.btnParentCtg.compoundDrawables[2]?.intrinsicWidth ?: 0)
                vBinding.btnParentCtg.visibility =
                    if (vBinding.btnCurrentCtg.width >= parentWidth) VISIBLE else GONE
            }
        }

        override fun onConfigurationChanged(newConfig: Configuration?) {
            super.onConfigurationChanged(newConfig)
            // The widths can change after a configuration change, so visibility is checked again.
            scheduleParentVisibilityUpdate()
        }

        fun setData(
            data: CtgHeaderUiData, unitAction: MutableLiveData<CategoryEvent>?, logData: ReactingLogData?, bridgeCallback: ScreenContext
        ) {
            this.data = data
            this.unitActionLiveData = unitAction
            this.logData = logData
            this.callback = bridgeCallback
            // Visibility is first set from the names alone; the posted check below may hide the
            // parent button once widths are known.
            vBinding.btnCurrentCtg.isVisible = !data.origin.currDispCtg?.dispCtgNm.isNullOrEmpty()
            vBinding.btnCurrentCtg.text = data.origin.currDispCtg?.dispCtgNm
            vBinding.btnParentCtg.isVisible = !data.origin.priorCtgInfo?.dispCtgNm.isNullOrEmpty()
            vBinding.btnParentCtg.text = data.origin.priorCtgInfo?.dispCtgNm
            scheduleParentVisibilityUpdate()
        }
    }

    class GroceryNavigationView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        private val binding = GroceryCategoryHeaderBinding.inflate(getInflater(this), this)
        private var ctgHeaderData: CtgHeaderDiData? = null
        private var logData: ReactingLogData? = null

        init {
            setPadding(8.toPx().roundToInt(), 0, 0, 0)
            binding.bcShowAll.setOnClickListener {
                sendReacting("t00060", logData, arrayOf(
                    UnitTextInfo("text", "카테고리전체"),
                ))
                val headerData = ctgHeaderData ?: return@setOnClickListener
                // A null level counts as 0. Level 3 or deeper opens the parent category (for
                // example, level 3 uses priorCtgInfo.dispCtgId); levels 0 to 2 open the current
                // one.
                val categoryId = if ((headerData.currDispCtg?.dispCtgLvl ?: 0) > 2) {
                    headerData.priorCtgInfo?.dispCtgId
                } else {
                    headerData.currDispCtg?.dispCtgId
                }
                FragmentStackManager2.addScreen(SsgApplication.sActivityContext, MLNBFragment.newInstance(MallManager.topDisplayMall, categoryId = categoryId))
            }
        }

        fun setData(data: CtgHeaderDiData, logData: ReactingLogData?) {
            this.ctgHeaderData = data
            this.logData = logData
            // Only the name is shown; the whole data is kept for the show-all click.
            binding.btnCurrentCtg.text = data.currDispCtg?.dispCtgNm
        }
    }

    val globalTitleBarUiWorker = TitleBarView()
    /**
     * Set by setData. It stays null until then, so SEARCH and TITLE clicks do nothing.
     */
    private var currentData: CtgHeaderUiData? = null

    init {
        // Registering this view as a callback routes the helper's button clicks to onClickButton.
        globalTitleBarUiWorker.initSetting(this, attrs)
        globalTitleBarUiWorker.addCallback(this)
    }

    private fun addViewToTitleBar(childView: ViewGroup) {
        // MATCH_CONSTRAINT makes the child fill the space between the back button, or the left
        // edge, and the button container, or the right edge, at full height.
        val layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT).apply {
            val backId = globalTitleBarUiWorker.btnBackId
            if (backId != null) leftToRight = backId else leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            val containerId = globalTitleBarUiWorker.btnContainerId
            if (containerId != null) rightToLeft = containerId else rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        this.addView(childView, layoutParams)
    }

    fun addCallback(globalTitleBarButtonCallback: ButtonClickListener) {
        globalTitleBarUiWorker.addCallback(globalTitleBarButtonCallback)
    }

    private fun resetViews() {
        // Clears any theme title so it does not stay behind after a switch to a navigation layout.
        globalTitleBarUiWorker.setTitle("")
        this.findViewById<View>(naviViewId)?.let { this.removeView(it) }
        this.findViewById<View>(groceryNaviViewId)?.let { this.removeView(it) }
    }

    override fun onClickButton(buttonType: String, data: Any?) {
        // Unlisted button types, including SHARE, are not handled here.
        when (buttonType) {
            "SEARCH" -> {
                currentData?.let {
                    SearchHomeLauncher.addSearchHomeFragment(
                        globalTitleBarUiWorker.displayMall,
                        SearchInfo(SearchInfo.ModuleInfo(it.origin.modulePropId, it.origin.autoTypingUrl, it.origin.deliveryInfo))
                    )
                }
            }
            "TITLE" -> {
                currentData?.let { UrlOpener.openUrl(it.origin.mainUrl) }
            }
            "CART" -> CartActions.loadCartPage()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Called after super.onDraw, so the helper draws on top of the layout's own drawing.
        globalTitleBarUiWorker.onDraw(canvas)
    }

    fun setData(
        data: CtgHeaderUiData, unitAction: MutableLiveData<CategoryEvent>?, logData: ReactingLogData?, bridgeCallback: ScreenContext
    ) {
        currentData = data
        globalTitleBarUiWorker.logData = logData
        // Old children and buttons are removed before new ones are added, so repeated setData
        // calls do not stack views.
        resetViews()
        globalTitleBarUiWorker.removeAllButtons()

        val uiDataBuilder = GlobalTitleBarUiData.Builder()
        // An unit type matching none of the three branches adds no child view and builds the
        // helper data from an empty builder.
        when (data.origin.unitType) {
            UnitType.CTG_HEADER.unitType -> {
                val naviView = NavigationView(context).apply {
                    id = naviViewId
                    setData(data, unitAction, logData, bridgeCallback)
                }
                addViewToTitleBar(naviView)
                // Both navigation layouts show only a share button; the theme layout uses the
                // button list from the data.
                uiDataBuilder.setRightBtnList(arrayListOf("SHARE"), "", data.shareInfo)
            }

            UnitType.CTG_HEADER_GROCERY.unitType -> {
                val ctgHeaderView = GroceryNavigationView(context).apply {
                    id = groceryNaviViewId
                    setData(data.origin, logData)
                }
                addViewToTitleBar(ctgHeaderView)
                uiDataBuilder.setRightBtnList(arrayListOf("SHARE"), "", data.shareInfo)
            }

            UnitType.CTG_HEADER_THEME.unitType -> {
                uiDataBuilder.setTitle(data.origin.title)
                uiDataBuilder.setRightBtnList(data.origin.btnList, "", data.shareInfo)
            }
        }

        globalTitleBarUiWorker.setData(uiDataBuilder.build())
    }
}
