/*
 * Fills a shared global title bar with content chosen by TitleBarType: for GROCERY and SSG it
 * builds a category navigation view, places it between the back button and the button container,
 * and adds CLIP and SHARE buttons. For THEME it replaces the buttons, sets the title and registers
 * a callback that routes SEARCH, TITLE and CART clicks to search, a logged web link or the cart.
 * The navigation views get bridgeCallback and the log data before their category data, so their
 * later clicks can route and log. setData keeps the type and log data it last received, unless
 * extraData is null.
 */
package com.minolio.feature.category.presentation.unit.titleheader

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.environs.SsgApplication
import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.minolio.base.presentation.titlebar.GlobalTitleBarView
import com.minolio.feature.category.presentation.unit.titleheader.custom.GroceryNavigationView
import com.minolio.feature.category.presentation.unit.titleheader.custom.SsgNavigationView
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager
import unnamed.CartActions as CartNavigator
import unnamed.GroceryTitleData
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.OptionReacting
import unnamed.ReactingLogger
import unnamed.SsgTitleData
import unnamed.ThemeTitleData
import unnamed.TitleBarCallback
import unnamed.CategoryTitleBarData as TitleBarData
import unnamed.TitleBarType
import unnamed.WebViewManager

/**
 * 타이틀바 영역
 * - 전체 카테고리
 * - 검색 버튼
 * - theme 버튼
 */
class CategoryTitleBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : GlobalTitleBarView(context, attrs, defStyleAttr) {

    var logData: LogData? = null  // 로깅정보
    /**
     * Stays NONE until setData runs with non-null extraData, because the null check returns before
     * this field is assigned.
     */
    var type:TitleBarType = TitleBarType.NONE


    /**
     * 네비게이션 뷰를 뒤로가기 버튼과 버튼 영역 사이에 배치
     */
    private fun addConstrainedView(view : ViewGroup) {
        // A size of 0 is MATCH_CONSTRAINT, so the view stretches across the gap between the back
        // button and the button container, and from the parent's top to its bottom.
        val params = ConstraintLayout.LayoutParams(0, 0).also {
            it.leftToRight = btnArrowBack.id    // 뒤로가기 버튼
            it.rightToLeft = lyBtnContainer.id   // 버튼들있는 레이아웃
            it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }

        // Each call adds one more child view.
        this.addView(view, params)
    }

    /**
     * Existing buttons are removed first, so the list replaces them in list order. A null list
     * leaves the bar with no buttons. Every button receives the same extraData and iReacting.
     */
    fun setButtons(buttonTypes: ArrayList<String>?, extraData: Any? = null, iReacting: OptionReacting? = null) {
        removeAllButtons()
        buttonTypes?.forEach {
            addButton(it, extraData, iReacting)
        }
    }

    /**
     * extraData -> {@link TitleBarData}
     */
    fun setData(type: TitleBarType, extraData: TitleBarData?, log : LogData?) {
        // A null extraData leaves logData, type and the whole layout exactly as they were.
        if (extraData == null) return;
        logData = log
        this.type = type
        when (type) {
            TitleBarType.GROCERY -> {
                // Both the type and the data subclass must match. On a mismatch only logData and
                // type change.
                if (extraData is GroceryTitleData) {    // 신선 카테고리
                    // bridgeCallback and logData are set before the view is attached, so clicks
                    // inside the navigation view can navigate and log.
                    val groceryNaviView = GroceryNavigationView(context).also {
                        it.bridgeCallback = bridgeCallback
                        it.logData = log
                        with(extraData) {
                            it.setCtgData(this)
                        }
                    }
                    addConstrainedView(groceryNaviView)
                    //clip share
                    with(extraData){
                        // These are appended after any buttons already on the bar, because this
                        // path does not clear buttons first.
                        addButton("CLIP", clipInfo)
                        addButton("SHARE", shareInfo)
                    }
                }
            }
            TitleBarType.SSG -> {
                if (extraData is SsgTitleData) {    // ssg 카테고리
                    val ssgNaviView = SsgNavigationView(context).also {
                        it.bridgeCallback = bridgeCallback
                        it.logData = log
                        with(extraData) {
                            // setCtgInfo posts the parent-title layout work. The lists set next
                            // are only read when the current-category button is tapped.
                            it.setCtgInfo(currDispCtg, priorCtgInfo)
                            it.setCtgList(siblingCtgList, priorCtgList)
                        }
                    }
                    addConstrainedView(ssgNaviView)
                    //clip share
                    with(extraData){
                        addButton("CLIP", clipInfo)
                        addButton("SHARE", shareInfo)
                    }
                }
            }
            TitleBarType.THEME -> {
                val data = extraData as? ThemeTitleData
                data?.apply {
                    // Unlike the GROCERY and SSG paths, this clears the old buttons before adding
                    // btnList.
                    setButtons(data.btnList)
                    setTitle(data.title)
                    addCallback(object : TitleBarCallback {
                        override fun onClickButton(type: String, extraObject: Any?) {
                            when (type) {
                                "SEARCH" -> {
                                    // Falls back to the application's activity context when there
                                    // is no bridge or it has no activity.
                                    val activity = bridgeCallback?.fragmentActivity ?: SsgApplication.sActivityContext
                                    SearchHomeLandingManager.loadFragment(
                                        activity, displayMall, "",
                                        moduleData = ModuleData.Search(
                                                2, data.modulePropId, autoCompleteUrl = data.autoTypingUrl,
                                                deliveryLabelInfo = data.deliveryLabelInfo
                                        )
                                    )
                                }
                                "TITLE" -> {
                                    // The title is attached to the log only when a log exists and
                                    // it has detail info. The link on the next line opens whether
                                    // or not a log was passed.
                                    log?.also { logItem ->
                                    logItem.tarea_dtl_info?.also {
                                        it.setUnitText(LogParam("tarea_addt_val", data.title))
                                    }
                                    ReactingLogger.sendReacting("t00060", logItem)
                                    }
                                    WebViewManager.get().loadUrl(data.linkUrl)
                                }
                                "CART" -> {
                                    CartNavigator.loadCartPage()
                                }
                            }
                        }
                    })
                }
            }
            // Nothing is added to the bar; only logData and type are updated.
            TitleBarType.NONE -> Unit
        }
    }


}
