package unnamed

import android.webkit.WebView

/**
 * WebView 페이지 로딩 시작/완료 콜백 인터페이스
 */
interface WebPageCallback {
    /**
     * Either the WebView or the url may be null.
     */
    fun onPageStarted(webView: WebView?, url: String?)
    fun onPageFinished(webView: WebView?, url: String?)
}
