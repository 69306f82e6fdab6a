package unnamed

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Web view client of the CS bot's header web pages. Web pages load in place; a page may close the
 * screen with a link whose host is "close" (any app scheme), which first tells [exitCallback] and
 * then runs [onClose]. Other non-web links (tel:, mailto:, app links) go to the apps that handle
 * them.
 */
class CSWebViewClient(
    private val exitCallback: ExitCallback?,
    private val onClose: () -> Unit
) : WebViewClient() {

    interface ExitCallback {
        fun onExitFragment()
    }

    /** True until the page closed the screen itself (its exit was already reported then). */
    var isEnabled = true
        private set

    @SuppressLint("SetJavaScriptEnabled")
    fun initView(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        val scheme = uri.scheme?.lowercase()
        if (scheme == null || scheme == "http" || scheme == "https" || scheme == "javascript" || scheme == "about") {
            return false
        }
        if (uri.host.equals("close", ignoreCase = true)) {
            if (isEnabled) {
                isEnabled = false
                exitCallback?.onExitFragment()
            }
            onClose()
            return true
        }
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            LogUtil.e("CSWebViewClient", "no app for $uri")
        }
        return true
    }
}
