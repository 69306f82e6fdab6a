/*
 * Sets up a WebView for in-app pages and ties its release to a fragment's view lifecycle. init
 * runs initializeWebView (cookies, focus, clients, release binding), then applySettings, then adds
 * two JavaScript bridges. Page start and finish events are forwarded to whatever stateCallback
 * holds when they happen, so it can be set or swapped after init. If the fragment's view already
 * exists, the release observer is attached at once. Otherwise a LiveData observer waits for the
 * first non-null view lifecycle owner and then attaches it. With no fragment, no release is bound.
 */
package com.web.presentation.helper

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
import unnamed.NetworkSettingsManager as NetworkSettingManager
import unnamed.WebAnalyticsBridge as AnalyticsWebInterface
import unnamed.BuildConfig as AppBuildConfig
import unnamed.release
import unnamed.GlobalWebViewClient
import unnamed.DownloadStarter as WebDownloadListener
import unnamed.TripWebViewListener as WebActionCallback
import unnamed.WebPageCallback as WebStateCallback
import unnamed.UserAgent as UserAgentProvider
import unnamed.WebViewJsBridge as CommonAppMessageInterface
import unnamed.AccessibilityUtils as AccessibilityUtil
import unnamed.AdminMenuPrefs as FeatureToggle
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter

class GlobalWebViewHelper {

    /**
     * lifecycle 이 destroy 되면 [WebView] 를 해제하는 observer
     */
    private class WebViewReleaseObserver(private val webView: WebView) : LifecycleEventObserverAdapter() {
        override fun onDestroy(source: LifecycleOwner) {
            // The observer removes itself before releasing the web view, so the release runs only
            // once for this lifecycle.
            source.lifecycle.removeObserver(this)
            webView.release()
        }
    }

    /**
     * view lifecycle owner 가 생기면 [WebView] 해제 observer 를 등록하는 [Observer]
     */
    private class ViewLifecycleObserver(
        private val fragment: Fragment,
        private val helper: GlobalWebViewHelper,
        private val webView: WebView
    ) : Observer<LifecycleOwner?> {
        override fun onChanged(value: LifecycleOwner?) {
            // Null owners, which appear before a view exists or after it is destroyed, are
            // skipped. The first non-null owner is used once, and the observer then unregisters,
            // so a later view gets no second binding.
            value?.let {
                fragment.viewLifecycleOwnerLiveData.removeObserver(this)
                helper.bindReleaseOnDestroy(webView, it)
            }
        }
    }

    var actionCallback: WebActionCallback? = null
    var stateCallback: WebStateCallback? = null // 웹 상태 변화를 처리하는 콜백 객체

    /**
     * lifecycle 이 destroy 될 때 [WebView] 를 해제하도록 등록
     */
    private fun bindReleaseOnDestroy(webView: WebView, lifecycle: LifecycleOwner) {
        lifecycle.lifecycle.addObserver(WebViewReleaseObserver(webView))
    }

    /**
     * [WebView] 의 웹 설정을 세팅하는 작업
     *
     * [userGestureRequired] 접근성 권한이 있거나 네트워크 설정상 사용할 수 없는 경우에는 미디어 재생에 사용자 제스처가 필요함
     */
    private fun applySettings(settings: WebSettings, webViewInfo: WebViewInfo) {
        // This is read on every init call, so each web view reflects the accessibility and network
        // state at that moment.
        val userGestureRequired = AccessibilityUtil.checkAccessibilityPermissions(SsgApplication.getContext())
                || !NetworkSettingManager.getInstance().isAvailiableForNetworkSetting

        settings.apply {
            setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
            setMediaPlaybackRequiresUserGesture(userGestureRequired)
            setDisplayZoomControls(false)
            // Pinch zoom follows webViewInfo, while the on-screen zoom buttons stay hidden either
            // way.
            setBuiltInZoomControls(webViewInfo.isZoomable)
            setSupportZoom(webViewInfo.isZoomable)
            javaScriptEnabled = true
            setDefaultTextEncodingName("utf-8")
            loadsImagesAutomatically = true
            pluginState = WebSettings.PluginState.ON
            setLightTouchEnabled(true)
            setLoadWithOverviewMode(true)
            useWideViewPort = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
            setDomStorageEnabled(true)
            setAllowFileAccess(true)
            setSaveFormData(false)
            setSavePassword(false)
            // Every load goes to the network instead of the HTTP cache.
            setCacheMode(WebSettings.LOAD_NO_CACHE)
            val currentUserAgent: String? = userAgentString
            val activityContext: FragmentActivity = SsgApplication.sActivityContext
            val uAgent = UserAgentProvider.getUserAgent(activityContext)
            // The app's agent is appended to the existing string unless it is already there. An
            // empty or null string is replaced by the app's agent alone. Existing "X" with app
            // agent "Y" becomes "X Y", and a second init leaves "X Y" as it is.
            userAgentString = currentUserAgent?.takeIf { it.isNotEmpty() }?.let { userAgent ->
                if (userAgent.contains(uAgent)) {
                    return@let userAgent
                }
                String.format("%s %s", userAgent, uAgent)
            } ?: uAgent
        }
    }

    /**
     * [WebView] 초기화
     */
    fun init(webView: WebView, webViewInfo: WebViewInfo = WebViewInfo(), fragment: Fragment?) {
        // initializeWebView runs first, so the clients and cookie policy are in place before the
        // settings and JavaScript bridges are added.
        initializeWebView(webView, fragment)
        applySettings(webView.settings, webViewInfo)
        // Page scripts reach these objects by the names given here. Only methods annotated with
        // JavascriptInterface are exposed.
        webView.addJavascriptInterface(CommonAppMessageInterface(webView), "CommonAppMessage")

        webView.addJavascriptInterface(
            AnalyticsWebInterface(webView),
            "AnalyticsWebInterface"
        )
    }

    /**
     * [WebView] 의 설정 관련 작업
     */
    private fun initializeWebView(webView: WebView, fragment: Fragment?) {
        if (AppBuildConfig.DEBUG) {
            // Remote debugging can be turned on only in debug builds, and then only while the
            // "ChromeDebug" toggle is on.
            WebView.setWebContentsDebuggingEnabled(FeatureToggle.getToggleState("ChromeDebug"))
        }

        CookieManager.getInstance().setAcceptCookie(true)
        // Third-party cookies are allowed per WebView, so this applies only to the web view passed
        // in.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView.apply {
            isHapticFeedbackEnabled = false
            isFocusable = true
            isFocusableInTouchMode = true
            this.requestFocus(View.FOCUS_DOWN)
            this.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            this.isHorizontalScrollBarEnabled = false
            this.isVerticalScrollBarEnabled = true
            this.setDownloadListener(WebDownloadListener())
            // The wrapper reads stateCallback at call time. If it is null, the events are dropped.
            this.webViewClient = GlobalWebViewClient(object : WebStateCallback {
                override fun onPageFinished(webView: WebView?, url: String?) {
                    stateCallback?.onPageFinished(webView, url)
                }

                override fun onPageStarted(webView: WebView?, url: String?) {
                    stateCallback?.onPageStarted(webView, url)
                }
            })
            this.webChromeClient = GlobalWebChromeClient(fragment)
            // If the view lifecycle owner already exists, the release is bound at once. Otherwise
            // it is bound once an owner appears.
            fragment?.let { f ->
                f.viewLifecycleOwnerLiveData.value?.let {
                    bindReleaseOnDestroy(webView, it)
                } ?: f.viewLifecycleOwnerLiveData.observe(f, ViewLifecycleObserver(f, this@GlobalWebViewHelper, webView))
            }
        }
    }
}
