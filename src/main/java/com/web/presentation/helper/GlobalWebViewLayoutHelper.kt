/*
 * Keeps a web view fragment's surrounding screen parts in step with a per-URL layout record and
 * with values read from the page: the system bar, title bar, pull-to-refresh and loading
 * indicator, plus the parent container's GNB, app bar and floating views. The helper holds a
 * nullable fragment reference that it clears when the fragment is destroyed, so fragment work goes
 * through safe calls and is skipped once the reference is gone. setLayout fans one layout record
 * out to the separate update methods, while setDataFromScript runs page scripts and fills the
 * title and right-hand buttons from their callbacks. Work tied to a container is chosen by testing
 * the parent fragment's type, so an unrecognized parent skips those steps. pullToRefreshEnabled is
 * shared state: updatePullToRefresh computes it and the scroll callback applies it.
 */
package com.web.presentation.helper

import android.view.View
import android.webkit.WebView

import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner

import com.environs.SsgApplication
import com.google.gson.Gson
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.web.data.entity.LayoutWebUrlDiData
import com.web.data.entity.ModuleSearchInfoDiData
import com.web.data.entity.WebShareClipDiData
import com.web.presentation.BottomSheetWebContainerFragment
import com.web.presentation.GlobalWebViewFragment
import com.web.presentation.GnbAppBarWebContainerFragment
import com.web.presentation.LayerWebContainerFragment
import com.web.presentation.view.GlobalWebView

import unnamed.AppConfig
import unnamed.CartLauncher
import unnamed.ColorUtil
import unnamed.MallLauncher
import unnamed.MallManager
import unnamed.SearchHomeLauncher as SearchNavigator
import unnamed.SystemBarUtil
import unnamed.TitleBarButtonCallback
import unnamed.GlobalTitleBarUiData as TitleBarData
import unnamed.WebFeatureConfig
import unnamed.WebLayoutManager
import unnamed.WebScript
import unnamed.WebViewScriptUtil
import unnamed.findTopMostFragment

/**
 * A null fragment is accepted; fragment steps are then skipped, while steps that only call
 * launchers or fall back to MallManager.topDisplayMall still run.
 */
class GlobalWebViewLayoutHelper(
    fragment: GlobalWebViewFragment?
) {

    /**
     * Mutable so the destroy observer can clear it; every later read sees null and does nothing.
     */
    private var webViewFragment: GlobalWebViewFragment? = fragment

    init {
        // The observer removes itself and drops the fragment on destroy, so late title bar, scroll
        // or script callbacks cannot reach a destroyed fragment's binding.
        webViewFragment?.lifecycle?.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                webViewFragment = null
            }
        })
    }

    /**
     * Maps title bar button type strings to actions; a type not listed matches no branch and has
     * no effect, and "X" and "BACK" share the fragment's back handling.
     */
    val titleBarCallback = object : TitleBarButtonCallback {
        override fun onClickButton(buttonType: String, data: Any?) {
            when (buttonType) {
                "HOME" -> {
                    MallLauncher.showMallMain(SsgApplication.sActivityContext, MallManager.packageMall)
                }

                "CART" -> {
                    CartLauncher.loadCartPage()
                }

                "SEARCH" -> {
                    // A module payload scopes search home to that module's prop id and
                    // autocomplete URL; any other data opens plain search home, both using the
                    // fragment's mall or the top display mall.
                    if (data is ModuleSearchInfoDiData) {
                        val displayMall = webViewFragment?.displayMall ?: MallManager.topDisplayMall
                        val searchInfo = SearchInfo(
                            SearchInfo.ModuleInfo(data.modulePropId, data.autoCompleteUrl, null)
                        )
                        SearchNavigator.addSearchHomeFragment(displayMall, searchInfo)
                    } else {
                        val displayMall = webViewFragment?.displayMall ?: MallManager.topDisplayMall
                        SearchNavigator.addSearchHomeFragment(displayMall)
                    }
                }

                "SELLERHOME_SEARCH" -> {
                    // Opens the seller search bar by calling the page's own script rather than
                    // native search.
                    WebViewScriptUtil.callJS(webViewFragment?.webView, "javascript:sellerSearch.openSearchBar()")
                }

                "X",
                "BACK" -> {
                    webViewFragment?.onBackPressed()
                }
            }
        }
    }

    /**
     * Starts from the feature flag and is overwritten per layout by updatePullToRefresh; it is the
     * value restored while scrolling, not one applied right away.
     */
    private var pullToRefreshEnabled = WebFeatureConfig.useWebPullToRefresh

    /**
     * Nested pre-scroll turns pull-to-refresh off so the gesture does not compete with the web
     * view's scrolling; plain scroll changes and reaching the top restore the computed
     * pullToRefreshEnabled.
     */
    val webViewScrollCallback = object : GlobalWebView.ScrollCallback {
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            webViewFragment?.binding?.vPullToRefresh?.setPullToRefreshEnabled(pullToRefreshEnabled)
        }

        override fun onNestedPreScroll(
            dx: Int,
            dy: Int,
            consumed: IntArray?,
            offsetInWindow: IntArray?
        ) {
            webViewFragment?.binding?.vPullToRefresh?.setPullToRefreshEnabled(false)
        }

        override fun onReachedTop() {
            webViewFragment?.binding?.vPullToRefresh?.setPullToRefreshEnabled(pullToRefreshEnabled)
        }
    }

    /**
     * Only the direct parent is checked, not further ancestors.
     */
    private val hasLayerOrBottomSheetParent // 레이어나 바텀시트 안에 있으면 true
        get() = webViewFragment?.parentFragment is LayerWebContainerFragment || webViewFragment?.parentFragment is BottomSheetWebContainerFragment

    /**
     * Also true when the fragment is null, because null is not a LayerWebContainerFragment.
     */
    private val isNotInLayer: Boolean // 레이어 안에 있지 않으면 true
        get() = webViewFragment?.parentFragment !is LayerWebContainerFragment

    /**
     * Only the GNB app bar container has an app bar; any other parent is left as is.
     */
    fun updateAppBarVisibility(layoutWebUrl: LayoutWebUrlDiData?) {
        val parentFragment = webViewFragment?.parentFragment
        if (parentFragment is GnbAppBarWebContainerFragment) {
            parentFragment.setAppBarVisible(layoutWebUrl)
        }
    }

    /**
     * Both the GNB app bar and layer containers take floating data; bottom sheets and other
     * parents get nothing.
     */
    fun updateFloating(layoutWebUrl: LayoutWebUrlDiData?) {
        val parentFragment = webViewFragment?.parentFragment
        if (parentFragment is GnbAppBarWebContainerFragment) {
            parentFragment.setFloating(layoutWebUrl)
        } else if (parentFragment is LayerWebContainerFragment) {
            parentFragment.setFloating(layoutWebUrl)
        }
    }

    fun updateGnbVisibility(layoutWebUrl: LayoutWebUrlDiData?) {
        val parentFragment = webViewFragment?.parentFragment
        if (parentFragment is GnbAppBarWebContainerFragment) {
            parentFragment.setGnbVisible(layoutWebUrl)
        }
    }

    /**
     * Example: flag on, showYn null, parent is a GNB container gives true; the same inside a
     * bottom sheet gives false; showYn "N" gives false in any parent. The line at the end always
     * disables the view now, so the computed value only takes effect on the next scroll change or
     * on reaching the top.
     */
    fun updatePullToRefresh(layoutWebUrl: LayoutWebUrlDiData?) {
        val isPullToRefreshEnabled = WebFeatureConfig.useWebPullToRefresh
        val showYn: String? = layoutWebUrl?.refresh?.showYn
        pullToRefreshEnabled = when {
            isPullToRefreshEnabled && "N" != showYn -> !hasLayerOrBottomSheetParent //레이어이면 새로고침 기능 없앰

            else -> false //구성데이터에 따라 당겨서 새로고침 기능 없앰
        }
        webViewFragment?.binding?.vPullToRefresh?.setPullToRefreshEnabled(false)
    }

    /**
     * When a bottom sheet is the top-most fragment the system bar is left alone, and a fragment
     * not marked resumed changes nothing either.
     */
    fun updateSystemBar(layoutWebUrl: LayoutWebUrlDiData?) {
        if (webViewFragment?.findTopMostFragment() is BottomSheetWebContainerFragment) {
            return
        }
        val isResume = webViewFragment?.isResumeFragment?.value == true
        if (isResume) {
            val layoutString: String? = layoutWebUrl?.statusbar?.color

            // An unparsable or missing color falls back to the mall's theme; otherwise icons are
            // dark unless iconDarkYn is exactly "N", so a missing value counts as dark.
            val color = ColorUtil.toColorIntOrNull(layoutString)
            if (color != null) {
                val iconDarkYn: String? = layoutWebUrl?.statusbar?.iconDarkYn
                val isDarkTheme = "N" != iconDarkYn
                SystemBarUtil.setSystemBarColor(color, isDarkTheme)
            } else {
                val displayMall = webViewFragment?.displayMall ?: MallManager.topDisplayMall
                SystemBarUtil.setSystemBarTheme(displayMall)
            }
        }
    }

    fun updateTitleBar(layoutWebUrl: LayoutWebUrlDiData?) {

        // The whole update is skipped when the binding or title bar is absent; the bar is hidden
        // only for an exact "N", so a null layout keeps it visible.
        webViewFragment?.binding?.vTitleBar?.let { vTitleBar ->
            val showYn: String? = layoutWebUrl?.titlebar?.showYn
            vTitleBar.visibility = when ("N" == showYn) {
                true -> View.GONE
                else -> View.VISIBLE
            }

            val titleBarBuilder = TitleBarData.Builder()

            // Outside a layer the right buttons come from the layout's combined list; inside a
            // layer existing buttons are cleared and a single close button is used, "BACK" only
            // when the layer option says so and "X" otherwise, including when no option is set.
            if (isNotInLayer) {
                val rightBtnList: List<String?> = WebLayoutManager.getCombinedList(layoutWebUrl?.titlebar)
                titleBarBuilder.setRightBtnList(rightBtnList, "")
            } else {
                vTitleBar.removeAllButtons()
                val rightBtnList: List<String?> = arrayListOf<String?>().apply {
                    val closeBtnTypeVal: String? =
                        (webViewFragment?.parentFragment as? LayerWebContainerFragment)?.layerOption?.closeBtnType
                    if ("BACK" == closeBtnTypeVal) {
                        add("BACK")
                    } else {
                        add("X")
                    }
                }
                titleBarBuilder.setRightBtnList(rightBtnList, "")
            }

            // The background is set only when bgColor parses, but the tint is always set, so an
            // unparsable text color passes null.
            val textColor: String? = layoutWebUrl?.titlebar?.textColor
            val tintColor = ColorUtil.toColorIntOrNull(textColor)
            val bgColor: String? = layoutWebUrl?.titlebar?.bgColor
            bgColor?.let {
                ColorUtil.toColorIntOrNull(bgColor)?.let {
                    titleBarBuilder.setBgColor(it)
                }
            }
            titleBarBuilder.setTintColor(tintColor)
            vTitleBar.setData(titleBarBuilder.build())
        }
    }

    /**
     * The URL goes to getLayout as is, including null, whereas the keyboard and progress handlers
     * pass "" for a null URL.
     */
    fun onChangeAppBarVisibility(url: String?, isShow: Boolean) {
        val parentFragment = webViewFragment?.parentFragment
        if (parentFragment is GnbAppBarWebContainerFragment) {
            parentFragment.onChangeAppBarVisibility(WebLayoutManager.getLayout(url), isShow)
        }
    }

    fun onChangeGnbVisibility(isShow: Boolean) {
        val parentFragment = webViewFragment?.parentFragment
        if (parentFragment is GnbAppBarWebContainerFragment) {
            parentFragment.onChangeGnbVisibility(isShow)
        }
    }

    fun onChangeLayoutInKeyboard(url: String?, isShowKeyboard: Boolean) {
        val parentFragment = webViewFragment?.parentFragment
        if (parentFragment is GnbAppBarWebContainerFragment) {
            parentFragment.onChangeLayoutInKeyboard(WebLayoutManager.getLayout(url ?: ""), isShowKeyboard)
        }
    }

    /**
     * Title bar, GNB and app bar move together; the last two only react under a GNB app bar
     * container.
     */
    fun onChangeLayoutVisibility(url: String?, isShow: Boolean) {
        val vTitleBar: View? = webViewFragment?.binding?.vTitleBar
        vTitleBar?.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        onChangeGnbVisibility(isShow = isShow)
        onChangeAppBarVisibility(url = url, isShow = isShow)
    }

    /**
     * Loading is shown only when not already showing, so repeated calls do not stack it; hiding
     * uses abort.
     */
    fun onChangeProgressVisibility(isShow: Boolean) {
        if (isShow) {
            webViewFragment?.loadingManager?.takeIf { loadingManager ->
                !loadingManager.isShowing()
            }?.showLoading()
        } else {
            webViewFragment?.loadingManager?.abort()
        }
    }

    /**
     * Example: progress 40 with the URL's loading showYn "N" does nothing; progress 40 otherwise
     * shows loading; progress 100 aborts whatever the layout says.
     */
    fun onProgressChanged(url: String?, newProgress: Int) {
        val isLoadingHidden = WebLayoutManager.getLayout(url ?: "")?.loading?.showYn == "N"
        if (newProgress < 100) {
            if (!isLoadingHidden) {
                webViewFragment?.loadingManager?.takeIf { loadingManager ->
                    !loadingManager.isShowing()
                }?.showLoading()
            }
        } else {
            webViewFragment?.loadingManager?.abort()
        }
    }

    /**
     * Re-derives the system bar from the layout of the web view's current URL; updateSystemBar
     * still checks isResumeFragment, so nothing changes unless that flag already reads true.
     */
    fun onResumeFragment() {
        val layout: LayoutWebUrlDiData? =
            WebLayoutManager.getLayout(webViewFragment?.webView?.url)
        updateSystemBar(layoutWebUrl = layout)
    }

    /**
     * The app info title is tried first and the document title is used only when it comes back
     * null or empty; setTitle then ignores an empty result.
     */
    fun setDataFromScript(webView: WebView?, url: String?) {

        WebViewScriptUtil.callJS(
            webView,
            WebScript.APP_INFO_TITLE.getScript()
        ) { value -> // title 데이터 세팅
            if (!value.isNullOrEmpty()) {
                setTitle(value)
            } else {
                WebViewScriptUtil.callJS(webView, WebScript.DOCUMENT_TITLE.getScript()) { title -> // title 데이터 세팅
                    setTitle(title)
                }
            }
        }

        // Share and clip buttons are filled only outside layers, matching the single close button
        // updateTitleBar sets inside them.
        if (isNotInLayer) {

            val titleBarBuilder = TitleBarData.Builder()
            WebViewScriptUtil.callJS(
                webView,
                WebScript.SHARE_CLIP.getScript()
            ) { value -> // 공유하기 데이터 세팅
                if (!value.isNullOrEmpty()) {
                    try {
                        val layout: LayoutWebUrlDiData? =
                            WebLayoutManager.getLayout(url ?: "")
                        val shareClipInfo: WebShareClipDiData =
                            Gson().fromJson(
                                value,
                                WebShareClipDiData::class.java
                            )

                        // Without a layout the list is CLIP and SHARE, plus SEARCH only when the
                        // module prop id is non-empty; with a layout its combined list is used in
                        // its own order.
                        val rightBtnList: List<String?> = if (layout == null) {
                            if (!shareClipInfo.moduleSearchInfo?.modulePropId.isNullOrEmpty()) {
                                arrayListOf<String?>("CLIP", "SHARE", "SEARCH")
                            } else {
                                arrayListOf<String?>("CLIP", "SHARE")
                            }
                        } else {
                            WebLayoutManager.getCombinedList(layout.titlebar)
                        }

                        // CLIP is added only with a non-empty attnTgtIdnfNo1 and SHARE only with
                        // both snsUrl and snsShareType, while SEARCH and any other type are always
                        // added, possibly with null data. Example: list CLIP, SHARE, HOME with an
                        // empty clip id and full share data gives SHARE with data and HOME with
                        // null.
                        val rightBtnMap = ArrayMap<String, TitleBarData.RightBtnUiData?>()
                        for (btn in rightBtnList) {
                            when (btn) {
                                "CLIP" -> {
                                    if (!shareClipInfo.clipInfo?.attnTgtIdnfNo1.isNullOrEmpty()) {
                                        rightBtnMap.put(
                                            btn,
                                            TitleBarData.RightBtnUiData(shareClipInfo.clipInfo, "")
                                        )
                                    }
                                }

                                "SHARE" -> {
                                    if (!shareClipInfo.shareInfo?.snsUrl.isNullOrEmpty() &&
                                        !shareClipInfo.shareInfo?.snsShareType.isNullOrEmpty()
                                    ) {
                                        rightBtnMap.put(
                                            btn,
                                            TitleBarData.RightBtnUiData(shareClipInfo.shareInfo, "")
                                        )
                                    }
                                }

                                "SEARCH" -> {
                                    rightBtnMap.put(
                                        btn,
                                        shareClipInfo.moduleSearchInfo?.modulePropId?.takeIf { it.isNotEmpty() }
                                            ?.let {
                                                TitleBarData.RightBtnUiData(shareClipInfo.moduleSearchInfo, "")
                                            })
                                }

                                else -> {
                                    rightBtnMap.put(btn, null)
                                }
                            }
                        }
                        // This builder gets only the right-button map, none of the colors
                        // updateTitleBar sets.
                        titleBarBuilder.setRightBtnMap(rightBtnMap)
                        webViewFragment?.binding?.vTitleBar?.setData(titleBarBuilder.build())
                    } catch (e: Exception) {
                        // a malformed script result leaves the title bar unchanged
                    }
                }
            }
        }
    }

    /**
     * Each update reads the same record on its own; the system bar goes first, and pull-to-refresh
     * is computed before floating and app bar changes.
     */
    fun setLayout(layoutWebUrls: LayoutWebUrlDiData?) {
        updateSystemBar(layoutWebUrl = layoutWebUrls)
        updateGnbVisibility(layoutWebUrl = layoutWebUrls)
        updateTitleBar(layoutWebUrl = layoutWebUrls)
        updatePullToRefresh(layoutWebUrl = layoutWebUrls)
        updateFloating(layoutWebUrl = layoutWebUrls)
        updateAppBarVisibility(layoutWebUrl = layoutWebUrls)
    }

    fun setTitle(title: CharSequence?) {
        // A null or empty title leaves the current title untouched.
        val newTitle = StringBuilder()
        title?.takeIf { it.isNotEmpty() }?.let {
            newTitle.append(title)
        }
        if (0 < newTitle.length) {
            // The suffix is added only once thanks to the endsWith check; example: "Home" becomes
            // "Home (웹뷰)", and a title already ending in "(웹뷰)" is kept as is.
            if (0 != AppConfig.SEVER_MODE) { // 서버모드 일때 웹뷰로 체크하기 위해
                if (!newTitle.endsWith("(웹뷰)")) {
                    if (0 < newTitle.length) {
                        newTitle.append(" ")
                    }
                    newTitle.append("(웹뷰)")
                }
            }
            webViewFragment?.binding?.vTitleBar?.setTitle(newTitle.toString())
        }
    }

}
