/*
 * Drives the chrome around a web-view fragment: title bar, system bar colours, GNB and app-bar
 * visibility, floating UI, pull-to-refresh and the loading view. It takes its values from a
 * per-URL LayoutWebUrlDiData record or from values the loaded page returns through JavaScript. The
 * controller holds the fragment only until its lifecycle reports destroy, so most calls become
 * no-ops afterwards because they start from the null-checked webFragment. setLayout applies a
 * whole layout record at once, while setDataFromScript pulls the title and share/clip/search
 * button data from the page and pushes them into the title bar. pullToRefreshEnabled is shared
 * state: applyPullToRefreshState computes it and the scroll callback applies it to the view. The
 * parent container type (layer, bottom sheet or GNB app bar) decides which of these steps take
 * effect.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner
import com.environs.SsgApplication
import com.google.gson.Gson
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.web.data.entity.LayoutWebUrlDiData
import com.web.data.entity.ModuleSearchInfoDiData
import com.web.data.entity.WebShareClipDiData
import com.web.presentation.BottomSheetWebContainerFragment
import com.web.presentation.GlobalWebViewFragment
import com.web.presentation.GnbAppBarWebContainerFragment
import com.web.presentation.LayerWebContainerFragment
import com.web.presentation.view.GlobalWebView

class WebViewFragmentController(fragment: GlobalWebViewFragment?) {
    /**
     * Set in init and cleared on the fragment's onDestroy, so calls after destruction fall through
     * instead of touching a dead fragment.
     */
    var webFragment: GlobalWebViewFragment? = null
    /**
     * Starts from the global config value and is narrowed per page by applyPullToRefreshState; the
     * scroll callback reads it, so a new value reaches the view on the next scroll change or
     * reach-top event.
     */
    var pullToRefreshEnabled: Boolean = ConfigManager2.useWebPullToRefresh
    val titleBarCallback: ButtonClickListener
    val webViewScrollCallback: GlobalWebView.ScrollCallback

    init {
        webFragment = fragment
        // The observer removes itself before dropping the reference, so the lifecycle stops
        // holding this controller and later calls see a null fragment.
        webFragment?.lifecycle?.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                webFragment = null
            }
        })

        // Dispatches title-bar taps by button type string; any type not listed falls through the
        // when and does nothing.
        titleBarCallback = object : ButtonClickListener {
            override fun onClickButton(buttonType: String, data: Any?) {
                when (buttonType) {
                    "BACK",
                    "X" -> {
                        // Both "BACK" and "X" end here; in a layer container applyTitleBarState
                        // shows exactly one of them as the close button.
                        webFragment?.onBackPressed()
                    }

                    "CART" -> {
                        CartActions.loadCartPage()
                    }

                    "HOME" -> FragmentStackManager2.showMallMain(
                        SsgApplication.sActivityContext,
                        MallManager.getPackageMall()
                    )

                    "SEARCH" -> {
                        // data is ModuleSearchInfoDiData when the SEARCH button was built from
                        // page data in setDataFromScriptTitleBarBtn; otherwise the plain search
                        // home opens. Without a fragment the top display mall is used.
                        if (data is ModuleSearchInfoDiData) {
                            SearchHomeLauncher.addSearchHomeFragment(
                                webFragment?.displayMall ?: MallManager.getTopDisplayMall(),
                                SearchInfo(
                                    SearchInfo.ModuleInfo(
                                        data.modulePropId,
                                        data.autoCompleteUrl,
                                        null
                                    )
                                )
                            )
                        } else {
                            SearchHomeLauncher.addSearchHomeFragment(
                                webFragment?.displayMall ?: MallManager.getTopDisplayMall()
                            )
                        }
                    }

                    "SELLERHOME_SEARCH" -> {
                        // Rather than opening a native screen, this asks the page itself to open
                        // its search bar.
                        JavascriptBridge.callJS(
                            webFragment?.webView,
                            "javascript:sellerSearch.openSearchBar()"
                        )
                    }
                }
            }
        }

        // Plain scroll changes and reaching the top re-apply the stored flag, while a nested
        // pre-scroll forces pull-to-refresh off until the next scroll change or reach-top event
        // restores it.
        this.webViewScrollCallback = object : GlobalWebView.ScrollCallback() {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                val binding = webFragment?.binding
                if (binding is GlobalWebViewBinding) {
                    binding.vPullToRefresh?.setPullToRefreshEnabled(pullToRefreshEnabled)
                }
            }

            override fun onReachedTop() {
                val binding = webFragment?.binding
                if (binding is GlobalWebViewBinding) {
                    binding.vPullToRefresh?.setPullToRefreshEnabled(pullToRefreshEnabled)
                }
            }

            override fun onNestedPreScroll(
                dx: Int,
                dy: Int,
                consumed: IntArray?,
                offsetInWindow: IntArray?
            ) {
                val binding = webFragment?.binding
                if (binding is GlobalWebViewBinding) {
                    binding.vPullToRefresh?.setPullToRefreshEnabled(false)
                }
            }
        }
    }

    fun isLayerOrBottomSheet(): Boolean {
        // With a null fragment both checks see null and the result is false.
        return (webFragment?.getParentFragment() is LayerWebContainerFragment
                || webFragment?.getParentFragment() is BottomSheetWebContainerFragment)
    }

    fun isNotInLayerContainer(): Boolean {
        // Returns true for a null fragment too, since null is not a LayerWebContainerFragment;
        // bottom-sheet parents also count as not in a layer.
        return webFragment?.getParentFragment() !is LayerWebContainerFragment
    }

    fun applyAppBarVisibility(layoutWebUrl: LayoutWebUrlDiData?) {
        (webFragment?.getParentFragment() as? GnbAppBarWebContainerFragment)?.setAppBarVisible(
            layoutWebUrl
        )
    }

    fun applyFloating(layoutWebUrl: LayoutWebUrlDiData?) {
        // Only GNB app-bar and layer parents take floating settings; any other parent ignores the
        // call.
        val parentFragment = webFragment?.getParentFragment()
        if (parentFragment is GnbAppBarWebContainerFragment) {
            parentFragment.setFloating(layoutWebUrl)
        } else if (parentFragment is LayerWebContainerFragment) {
            parentFragment.setFloating(layoutWebUrl)
        }
    }

    fun applyGnbVisibility(layoutWebUrl: LayoutWebUrlDiData?) {
        (webFragment?.getParentFragment() as? GnbAppBarWebContainerFragment)?.setGnbVisible(
            layoutWebUrl
        )
    }

    fun applyPullToRefreshState(layoutWebUrl: LayoutWebUrlDiData?) {
        // Example: config on, a plain parent and refresh.showYn "Y" or missing give true; showYn
        // "N", or a layer or bottom-sheet parent, gives false.
        this.pullToRefreshEnabled =
            ConfigManager2.useWebPullToRefresh && !isLayerOrBottomSheet() && "N" != layoutWebUrl?.refresh
                ?.showYn

        // The view is switched off here whatever the new flag is; the stored flag is applied by
        // the scroll callback on a later scroll change or reach-top event.
        val binding = webFragment?.binding
        if (binding is GlobalWebViewBinding) {
            binding.vPullToRefresh?.setPullToRefreshEnabled(false)
        }
    }

    fun applyStatusBarStyle(layoutWebUrl: LayoutWebUrlDiData?) {
        // Bottom sheets leave the system bars alone; this is judged by the topmost fragment, not
        // the direct parent.
        if (webFragment?.findTopMostFragment() is BottomSheetWebContainerFragment) {
            return
        }
        // Only a resumed fragment recolours the system bars; onResumeFragment re-runs this when
        // the fragment comes back.
        if (true == webFragment?.isResumeFragment) {
            val toColorIntOrNull = StringUtils2.toColorIntOrNull(
                layoutWebUrl?.statusbar?.color
            )
            // A parsable status-bar colour wins, with the second argument true unless iconDarkYn
            // is exactly "N", missing included; otherwise the mall's theme is applied.
            if (null != toColorIntOrNull) {
                NavigationBarHelper.setSystemBarColor(
                    toColorIntOrNull,
                    "N" != layoutWebUrl?.statusbar?.iconDarkYn
                )
            } else {
                NavigationBarHelper.setSystemBarTheme(
                    webFragment?.displayMall ?: MallManager.getTopDisplayMall()
                )
            }
        }
    }

    fun applyTitleBarState(layoutWebUrl: LayoutWebUrlDiData?) {
        val binding = webFragment?.binding
        // Stops when the binding is another type or has no title bar view.
        if (binding !is GlobalWebViewBinding || null == binding.vTitleBar) {
            return
        }

        // Hidden only for an explicit "N"; a null layout or missing titlebar entry keeps it
        // visible.
        binding.vTitleBar.setVisibility(if ("N" == layoutWebUrl?.titlebar?.showYn) View.GONE else View.VISIBLE)

        // 우측 버튼, 색상 설정
        val uiBuilder: GlobalTitleBarUiData.Builder = GlobalTitleBarUiData.Builder()

        // Outside a layer the right buttons come from the layout's combined list; inside a layer
        // the existing buttons are cleared and one close button replaces them, "BACK" if the layer
        // option asks for it and "X" otherwise.
        if (isNotInLayerContainer()) {
            uiBuilder.setRightBtnList(
                LayoutWebUrlCache.getCombinedList(layoutWebUrl?.titlebar),
                ""
            )
        } else {
            binding.vTitleBar.removeAllButtons()

            val rightList: ArrayList<String> = ArrayList<String>()
            val closeBtnType =
                (webFragment?.getParentFragment() as? LayerWebContainerFragment)?.layerOption?.closeBtnType

            if (closeBtnType == "BACK") {
                rightList.add("BACK")
            } else {
                rightList.add("X")
            }

            uiBuilder.setRightBtnList(rightList, "")
        }

        // textColor may stay null and is passed to the builder as is, while a background colour is
        // set only when it parses.
        val textColor = StringUtils2.toColorIntOrNull(layoutWebUrl?.titlebar?.textColor)
        if (null != layoutWebUrl) {
            val bgColor: Int? =
                layoutWebUrl.titlebar?.bgColor?.let { StringUtils2.toColorIntOrNull(it) }
            if (null != bgColor) {
                uiBuilder.setBgColor(bgColor)
            }
        }
        uiBuilder.setTintColor(textColor)
        binding.vTitleBar.setData(uiBuilder.build())
    }

    /**
     * Like the other onChange forwards, this looks up the layout for the URL and acts only under a
     * GNB app-bar parent.
     */
    fun onChangeAppBarVisibility(url: String?, isShow: Boolean) {
        (webFragment?.getParentFragment() as? GnbAppBarWebContainerFragment)
            ?.onChangeAppBarVisibility(LayoutWebUrlCache.getLayout(url), isShow)
    }

    fun onChangeBodyVisibility(url: String?, isShow: Boolean) {
        (webFragment?.getParentFragment() as? GnbAppBarWebContainerFragment)
            ?.onChangeBodyVisibility(LayoutWebUrlCache.getLayout(url), isShow)
    }

    fun onChangeGnbVisibility(isShow: Boolean) {
        (webFragment?.getParentFragment() as? GnbAppBarWebContainerFragment)
            ?.onChangeGnbVisibility(isShow)
    }

    fun onChangeLayoutInKeyboard(url: String?, isShowKeyboard: Boolean) {
        (webFragment?.getParentFragment() as? GnbAppBarWebContainerFragment)
            ?.onChangeLayoutInKeyboard(LayoutWebUrlCache.getLayout(url ?: ""), isShowKeyboard)
    }

    fun onChangeLayoutVisibility(url: String?, isShow: Boolean) {
        // Toggles the title bar view, then the GNB and app bar; body visibility is left to
        // onChangeBodyVisibility.
        val binding = webFragment?.binding
        if (binding is GlobalWebViewBinding && null != binding.vTitleBar) {
            binding.vTitleBar.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        }

        onChangeGnbVisibility(isShow)
        onChangeAppBarVisibility(url, isShow)
    }

    fun onChangeProgressVisibility(isShow: Boolean) {
        if (isShow) {
            // The isShowing check keeps showLoading from being called again while the loading view
            // is up; the null check short-circuits before the non-null assertion.
            if (null != webFragment?.loadingView && !webFragment?.loadingView
                    ?.isShowing!!
            ) {
                webFragment?.loadingView?.showLoading()
            }
        } else {
            if (null != webFragment?.loadingView) {
                webFragment?.loadingView?.abort()
            }
        }
    }


    fun onProgressChanged(url: String?, newProgress: Int) {
        // True only when the URL's layout sets loading.showYn to "N"; no layout leaves the bar
        // enabled.
        val disableLoadingBar = "N" == LayoutWebUrlCache.getLayout(url ?: "")
            ?.loading
            ?.showYn

        // Example: progress 40 shows the bar unless disabled; progress 100 aborts it even when
        // disabled, so a bar shown earlier is cleared on completion.
        if (newProgress < 100) {
            if (!disableLoadingBar && null != webFragment?.loadingView && !webFragment?.loadingView
                    ?.isShowing!!
            ) {
                webFragment?.loadingView?.showLoading()
            }
        } else {
            if (null != webFragment?.loadingView) {
                webFragment?.loadingView?.abort()
            }
        }
    }

    fun onResumeFragment() {
        // Re-applies only the status bar style, using the layout for the URL currently loaded.
        val url = webFragment?.webView?.url
        applyStatusBarStyle(LayoutWebUrlCache.getLayout(url))
    }


    fun setDataFromScript(webView: WebView?, url: String?) {
        // Two-step title lookup: the app-info title script runs first, and only a null or empty
        // result triggers the document-title script; either value goes through setTitle.
        JavascriptBridge.callJS(
            webView,
            JsScript.APP_INFO_TITLE.script,
            { value: String? ->
                if (value.isNullOrEmpty()) { // 앱 정보 타이틀 값이 없을 경우에만 documentTitle 사용

                    JavascriptBridge.callJS(
                        webView, JsScript.DOCUMENT_TITLE.script,
                        { value: String? ->
                            setTitle(value)
                        }
                    )
                } else {
                    setTitle(value)
                }
            }
        )

        // Button data is requested independently of the title lookups above.
        setDataFromScriptTitleBarBtn(webView, url)
    }

    fun setDataFromScriptTitleBarBtn(webView: WebView?, url: String?) {
        // Layer containers keep the single close button from applyTitleBarState, so page
        // share/clip data is ignored there.
        if (!isNotInLayerContainer()) {
            return
        }

        val uiBuilder: GlobalTitleBarUiData.Builder = GlobalTitleBarUiData.Builder()
        JavascriptBridge.callJS(
            webView,
            JsScript.SHARE_CLIP.script,
            { value: String? ->
                if (value.isNullOrEmpty()) {
                    // A null or empty script result leaves the title bar unchanged.
                    return@callJS
                }

                // Any exception while parsing the JSON or building the buttons is caught and the
                // title bar is left as it was.
                try {
                    val layoutWebUrl: LayoutWebUrlDiData? = LayoutWebUrlCache.getLayout(url ?: "")
                    val webShareClipDiData: WebShareClipDiData =
                        Gson().fromJson(value, WebShareClipDiData::class.java)

                    // Without a layout record the defaults are CLIP and SHARE, plus SEARCH only
                    // when modulePropId is present; e.g. an empty modulePropId gives just CLIP and
                    // SHARE.
                    val iterable = if (layoutWebUrl == null) {
                        // 레이아웃 설정이 없을 때 기본으로 보여주는 우측 버튼 '찜하기', '공유하기'
                        if (webShareClipDiData.moduleSearchInfo?.modulePropId.isNullOrEmpty()) {
                            arrayListOf("CLIP", "SHARE")
                        } else {
                            arrayListOf(
                                "CLIP",
                                "SHARE",
                                "SEARCH"
                            )
                        }
                    } else {
                        // 레이아웃 설정값 사용
                        LayoutWebUrlCache.getCombinedList(
                            layoutWebUrl.titlebar
                        )
                    }

                    // 우측버튼 설정처리함
                    val rightMap: MutableMap<String, GlobalTitleBarUiData.RightBtnUiData?> = ArrayMap();
                    // Each listed type becomes an entry holding its button data or null; SEARCH
                    // without module info and unknown types get null entries, while CLIP and SHARE
                    // without data get no entry at all.
                    iterable.forEach {
                        when (it) {
                            "CLIP" -> {
                                // 찜하기 대상이 있을 때만 버튼 추가
                                if (!webShareClipDiData.clipInfo?.attnTgtIdnfNo1.isNullOrEmpty()) {
                                    // Added only when clipInfo has a non-empty attnTgtIdnfNo1.
                                    rightMap[it] =
                                        GlobalTitleBarUiData.RightBtnUiData((webShareClipDiData.clipInfo), "");
                                    webShareClipDiData.clipInfo
                                }
                            }

                            "SHARE" -> {
                                // 공유 정보가 있을 때만 버튼 추가
                                if (!webShareClipDiData.shareInfo?.snsUrl.isNullOrEmpty() &&
                                    !webShareClipDiData.shareInfo?.snsShareType.isNullOrEmpty()
                                ) {
                                    // Needs both snsUrl and snsShareType to be non-empty.
                                    rightMap[it] =
                                        GlobalTitleBarUiData.RightBtnUiData((webShareClipDiData.shareInfo), "");
                                }
                            }

                            "SEARCH" -> {
                                if (webShareClipDiData.moduleSearchInfo?.modulePropId.isNullOrEmpty()) {
                                    // 검색 정보가 없을 때 버튼삭제
                                    rightMap[it] = null
                                } else {
                                    rightMap[it] =
                                        GlobalTitleBarUiData.RightBtnUiData((webShareClipDiData.moduleSearchInfo), "");
                                }
                            }

                            else -> {
                                // 없는 버튼은 삭제처리
                                rightMap[it] = null;
                            }
                        }
                    }

                    uiBuilder.setRightBtnMap(rightMap)

                    // The view check keeps the title bar from being written when the fragment's
                    // view no longer exists.
                    webFragment
                        ?.takeIf { it.view != null }?.binding?.let { binding ->
                            if (binding is GlobalWebViewBinding) {
                                binding.vTitleBar?.setData(uiBuilder.build())
                            }
                        }
                } catch (e: Exception) {
                }
            }
        )
    }

    fun setLayout(layoutWebUrls: LayoutWebUrlDiData?) {
        // Applies one layout record to every part of the chrome; each step reads only the record
        // and the current parent, and a null record leaves each step on its defaults.
        applyStatusBarStyle(layoutWebUrls)
        applyGnbVisibility(layoutWebUrls)
        applyTitleBarState(layoutWebUrls)
        applyPullToRefreshState(layoutWebUrls)
        applyFloating(layoutWebUrls)
        applyAppBarVisibility(layoutWebUrls)
    }

    fun setTitle(title: CharSequence?) {
        val stringBuilder = StringBuilder()
        // Null or empty titles are dropped, so an empty script result never blanks an existing
        // title.
        if (!title.isNullOrEmpty()) {
            stringBuilder.append(title)
        }

        if (stringBuilder.isNotEmpty()) {
            // When SEVER_MODE is non-zero the suffix is appended after a space; the endsWith check
            // keeps a title that already has it from getting it twice.
            if (AppConfig.SEVER_MODE != 0 && !stringBuilder.endsWith("(웹뷰)")) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(" ")
                }
                stringBuilder.append("(웹뷰)")
            }

            // Writes only while the fragment's view exists, since setTitle can run from script
            // callbacks.
            webFragment?.takeIf { it.view != null }?.binding?.let { binding ->
                if (binding is GlobalWebViewBinding) {
                    binding.vTitleBar?.setTitle(stringBuilder.toString())
                }
            }
        }
    }
}
