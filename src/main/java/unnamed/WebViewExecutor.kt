/*
 * One-method callback that receives a possibly null WebView to act on.
 */
package unnamed

import android.webkit.WebView

interface WebViewExecutor {
    fun execute(webView: WebView?)
}
