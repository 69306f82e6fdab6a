/*
 * Routes WebView navigation and page lifecycle callbacks to the GlobalWebViewFragment found from
 * the view, and to an optional WebPageCallback. Both shouldOverrideUrlLoading overloads are final
 * and go through handleUrlLoading, which subclasses may override. Page start and history updates
 * apply a cached layout for the URL. Page finish syncs cookies, runs post actions and hides
 * progress, and each error callback also hides progress.
 */
package unnamed

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.CallSuper
import com.admin.feature.web.history.WebHistoryManager
import com.web.presentation.GlobalWebViewFragment
import java.lang.ref.WeakReference

open class GlobalWebViewClient(
    private val stateCallback: WebPageCallback? = null
) : WebViewClient() {
    /**
     * Created in debug builds on the first normal-URL history update, then reused.
     */
    private var historyTracker: VisitedHistoryTracker? = null

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("shouldOverrideUrlLoading(view, url, false)")
    )
    final override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // The legacy overload has no redirect information, so it always passes false.
        return handleUrlLoading(view, url, false)
    }

    final override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url: String? = request?.url?.toString()
        return handleUrlLoading(view, url, request?.isRedirect == true)
    }

    protected open fun handleUrlLoading(
        view: WebView?,
        url: String?,
        isRedirect: Boolean
    ): Boolean {
        if (AppConfig.DEBUG) {
            view.logWebInfo("\u21aa\ufe0f shouldOverrideUrlLoading \u21aa\ufe0f", url, null)
        }

        return when {
            // Returning true tells the WebView not to load the URL itself, so empty, about:blank
            // and javascript URLs are all swallowed here.
            url.isNullOrEmpty() -> true

            url.contains("about:blank") -> true

            url.startsWith("javascript") -> true

            else -> {
                val globalWebviewFragment: GlobalWebViewFragment? = view.findWebViewFragment()
                // The fragment's PRE_ACTION gets the first chance, and loaded is false when no
                // fragment is found.
                val loaded = globalWebviewFragment?.runUrl(WebActionType.PRE_ACTION, url, isRedirect) == true
                // For a redirect with no original URL, the fragment's onRedirect alone decides.
                // Otherwise a URL the fragment already handled is blocked, and any other URL loads
                // only if isNormalUrl accepts it.
                if (view?.originalUrl == null && isRedirect) {
                    val overridden = globalWebviewFragment?.onRedirect(loaded) == true
                    if (AppConfig.DEBUG) {
                        LogUtil.v("GlobalWebViewClient", "onRedirect : $url")
                        LogUtil.v("GlobalWebViewClient", "Return Value : $overridden")
                    }
                    overridden
                } else if (loaded) {
                    true
                } else {
                    !StringUtils2.isNormalUrl(url)
                }
            }
        }
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        val bundle = Bundle()
        bundle.putString("url", url)
        // Logged for every history update, before the URL filter below.
        AnalyticsTracker.logEvent("AppLogEvent_doUpdateVisitedHistory", bundle)
        if (AppConfig.DEBUG) {
            view.logWebInfo("\u25b6\ufe0f doUpdateVisitedHistory \u25b6\ufe0f", url, null)
        }

        if (AdminMenuPrefs.getToggleState("WebHistory")) {
            // Records originalUrl rather than url.
            WebHistoryManager.addUrl(view?.originalUrl)
        }

        if (!StringUtils2.isNormalUrl(url)) return

        val globalWebviewFragment: GlobalWebViewFragment? = view.findWebViewFragment()
        // Script data is read 300 ms later with the fragment found now, while the layout below is
        // set at once.
        view?.postDelayed(
            {
                globalWebviewFragment
                    ?.layoutHelper
                    ?.setDataFromScript(view, url ?: "")
            },
            300L
        )

        globalWebviewFragment
            ?.layoutHelper
            ?.setLayout(LayoutWebUrlCache.getLayout(url))
        
        // Holds the first view it sees through a weak reference; outside debug builds it stays
        // null and the call does nothing.
        if (AppConfig.DEBUG && historyTracker == null) {
            historyTracker = VisitedHistoryTracker(WeakReference(view))
        }
        historyTracker?.doUpdateVisitedHistory()
    }

    @CallSuper
    override fun onPageFinished(view: WebView?, url: String?) {
        if (AppConfig.DEBUG) view.logWebInfo("\u23f8\ufe0f\ufe0f onPageFinished \u23f8\ufe0f", url, null)
        // Cookies are synced before the fragment runs its post actions, and a null URL is passed
        // on as an empty string.
        CookieHelper.sync()

        val globalWebviewFragment: GlobalWebViewFragment? = view.findWebViewFragment()

        globalWebviewFragment
            ?.layoutHelper
            ?.setDataFromScriptTitleBarBtn(view, url ?: "")

        globalWebviewFragment?.runUrl(WebActionType.POST_ACTION, url ?: "", false)

        if (ConfigManager2.webView.removeTagTarget) {
            JavascriptBridge.callJS(view, JsScript.REMOVE_TARGET.script)
        }

        globalWebviewFragment
            ?.layoutHelper
            ?.onChangeProgressVisibility(false)

        // The external callback runs last, after progress is hidden.
        stateCallback?.onPageFinished(view, url)
    }

    @CallSuper
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (AppConfig.DEBUG) view.logWebInfo("\u25b6\ufe0f onPageStarted \u25b6\ufe0f", url, null)
        // App cookies are set before the layout for the page is applied.
        LoginChecker.setAppCookies()

        view.findWebViewFragment()
            ?.layoutHelper
            ?.setLayout(LayoutWebUrlCache.getLayout(url))

        stateCallback?.onPageStarted(view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // This callback also fires for failed subresources, and progress is hidden either way; the
        // logged URL is the view's current one.
        super.onReceivedError(view, request, error)

        if (view != null) {
            val globalWebviewFragment: GlobalWebViewFragment? = view.findWebViewFragment()
            globalWebviewFragment?.layoutHelper?.onChangeProgressVisibility(false)
        }

        if (AppConfig.DEBUG) {
            view.logWebInfo("\u203c\ufe0f\ufe0f onReceivedError \u203c\ufe0f\ufe0f", view?.url, error?.description.toString())
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        if (view != null) {
            val globalWebviewFragment: GlobalWebViewFragment? = view.findWebViewFragment()
            globalWebviewFragment?.layoutHelper?.onChangeProgressVisibility(false)
        }

        if (AppConfig.DEBUG) {
            view.logWebInfo("\u203c\ufe0f\ufe0f onReceivedHttpError \u203c\ufe0f\ufe0f", view?.url, errorResponse?.reasonPhrase.toString())
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The base class cancels the load, so the page does not continue after an SSL error.
        super.onReceivedSslError(view, handler, error)

        if (view != null) {
            val globalWebviewFragment: GlobalWebViewFragment? = view.findWebViewFragment()
            globalWebviewFragment?.layoutHelper?.onChangeProgressVisibility(false)
        }

        if (AppConfig.DEBUG) {
            view.logWebInfo("\u203c\ufe0f\ufe0f onReceivedSslError \u203c\ufe0f\ufe0f", view?.url, error.toString())
        }
    }
}
