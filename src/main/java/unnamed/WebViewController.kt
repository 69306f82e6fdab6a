/*
 * Prepares a WebView for the app's pages and ties its release to a fragment's view lifecycle. init
 * runs setupWebView first, which covers cookies, focus, scrollbars, downloads, clients and the
 * lifecycle hookup. It then runs configureSettings and finally registers two JavaScript bridges.
 * Page start and finish events reach whatever stateCallback holds when each event fires. When the
 * fragment's view lifecycle is destroyed, WebViewDestroyObserver unregisters itself and releases
 * the WebView. If that lifecycle owner does not exist yet, ViewLifecycleAttacher waits for it.
 */
package unnamed

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.environs.SsgApplication
import com.web.presentation.client.GlobalWebChromeClient
import com.web.presentation.constants.WebViewInfo
import unnamed.TripWebViewListener as ActionCallback
import unnamed.WebPageCallback as PageStateCallback

/**
 * 기능: webview 초기 설정 및 생명주기에 맞춘 webview 해제
 */
class WebViewController {
    var actionCallback: ActionCallback? = null
    /**
     * This field is read on every page event, so it can be set or replaced after init; while it is
     * null, events are dropped.
     */
    var stateCallback: PageStateCallback? = null

    /**
     * With a null fragment, no lifecycle observer is attached and the WebView is never released by
     * this class.
     */
    fun init(webView: WebView, webViewInfo: WebViewInfo = WebViewInfo(), viewLifecycleOwner: Fragment?) {
        setupWebView(webView, viewLifecycleOwner)

        val settings: WebSettings = webView.getSettings()

        configureSettings(settings, webViewInfo)

        // These names become global objects in page scripts, so renaming them breaks pages that
        // call them; injected objects appear only from the next page load.
        webView.addJavascriptInterface(WebViewJsBridge(webView), "CommonAppMessage")
        webView.addJavascriptInterface(WebAnalyticsBridge(webView), "AnalyticsWebInterface")
    }

    /**
     * @param webView 초기 webview rendering 옵션을 설정한다.
     */
    fun setupWebView(webView: WebView, viewLifecycleOwner: Fragment?) {
        // Local 일때 webview 가 chrome debugging 이 가능하도록 변경한다.
        if (AppConfig.DEBUG) {
            // This only happens in debug builds, where the stored toggle decides whether Chrome
            // remote debugging is on.
            WebView.setWebContentsDebuggingEnabled(AdminMenuPrefs.getToggleState("ChromeDebug"))
        }

        CookieManager.getInstance().setAcceptCookie(true)
        // Third-party cookie acceptance is a per-WebView setting, which is why this call takes the
        // view instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        webView.setHapticFeedbackEnabled(false)

        webView.setFocusable(true)
        webView.setFocusableInTouchMode(true)
        webView.requestFocus(View.FOCUS_DOWN)
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)

        webView.setHorizontalScrollBarEnabled(false)
        webView.setVerticalScrollBarEnabled(true)

        webView.setDownloadListener(DownloadStarter())
        // The anonymous callback forwards each event instead of passing stateCallback directly, so
        // the current field value is used at event time.
        webView.setWebViewClient(GlobalWebViewClient(object : PageStateCallback {
            override fun onPageFinished(webView: WebView?, url: String?) {
                if (stateCallback != null) stateCallback!!.onPageFinished(webView, url)
            }

            override fun onPageStarted(webView: WebView?, url: String?) {
                if (stateCallback != null) stateCallback!!.onPageStarted(webView, url)
            }
        }))

        webView.setWebChromeClient(GlobalWebChromeClient(viewLifecycleOwner))

        if (viewLifecycleOwner != null) {
            // This value is null until the fragment creates its view, and again after the view is
            // destroyed.
            val myLifecycleOwner: LifecycleOwner? = viewLifecycleOwner.viewLifecycleOwnerLiveData.value
            // lifecycle owner 를 아직 가져오지 못한 경우, 생성될 때까지 관찰한 뒤 WebView 해제를 연결한다.
            if (myLifecycleOwner != null) {
                observeLifecycle(webView, myLifecycleOwner)
            } else {
                // Any exception while registering, such as LiveData's main-thread check, is
                // swallowed; the WebView then gets no automatic release.
                runCatching {
                    viewLifecycleOwner.viewLifecycleOwnerLiveData.observe(
                        viewLifecycleOwner,
                        ViewLifecycleAttacher(viewLifecycleOwner, this, webView)
                    )
                }

            }
        }
    }

    fun observeLifecycle(webView: WebView?, lifecycleOwner: LifecycleOwner) {
        // Each call adds a separate observer, so two calls for the same owner would release the
        // WebView twice.
        lifecycleOwner.lifecycle.addObserver(WebViewDestroyObserver(webView))
    }

    fun configureSettings(settings: WebSettings, webViewInfo: WebViewInfo) {
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Autoplay needs a user gesture when the accessibility check passes or the network setting
        // is unavailable; otherwise media may start on its own.
        settings.mediaPlaybackRequiresUserGesture = (AccessibilityUtils.checkAccessibilityPermissions(SsgApplication.getContext())
                || !NetworkSettingsManager.getInstance().isAvailiableForNetworkSetting())

        settings.setDisplayZoomControls(false)

        settings.builtInZoomControls = webViewInfo.isZoomable
        settings.setSupportZoom(webViewInfo.isZoomable)

        settings.javaScriptEnabled = true
        settings.defaultTextEncodingName = "utf-8"
        settings.loadsImagesAutomatically = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.setLightTouchEnabled(true)

        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        settings.setSupportMultipleWindows(true)
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.saveFormData = false
        settings.savePassword = false
        // LOAD_NO_CACHE makes every resource load from the network, ignoring the cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE


        var userAgent: String? = settings.getUserAgentString()
        // The suffix is built from the activity held by SsgApplication, not from the WebView's own
        // context.
        val sActivityContext: FragmentActivity = SsgApplication.sActivityContext
        val append: String = UserAgent.getUserAgent(sActivityContext)
        if (userAgent == null || userAgent.length == 0) {
            userAgent = append
        } else if (!userAgent.contains(append)) {
            userAgent = java.lang.String.format("%s %s", userAgent, append)
        }
        settings.setUserAgentString(userAgent)
    }

    class ViewLifecycleAttacher(
        val fragment: Fragment,
        val controller: WebViewController,
        val webView: WebView
    ) : Observer<LifecycleOwner> {
        override fun onChanged(t: LifecycleOwner) {
            if (t != null) {
                // The observer removes itself, so only the first view lifecycle it sees gets a
                // destroy observer; a view recreated later is not attached by this path.
                this.fragment.viewLifecycleOwnerLiveData.removeObserver(this)

                controller.observeLifecycle(this.webView, t)
            }
        }
    }

    class WebViewDestroyObserver(private val webView: WebView?) : LifecycleObserverAdapter() {
        override fun onDestroy(owner: LifecycleOwner) {
            // The observer unregisters before releasing, so the lifecycle holds no reference to it
            // after destruction.
            owner.lifecycle.removeObserver(this)
            this.webView.release()
        }
    }

}
