/*
 * Holds one size-info WebView, created on the first preload and reused after that with its pinch
 * zoom reset. Resume and pause are passed on to that WebView. Its client keeps size-info pages
 * inside the view, sends other links to the shared handler or the app navigator, and clears
 * history after each page.
 */
package unnamed

import android.view.ViewGroup
import android.webkit.WebView
import com.web.presentation.constants.WebViewInfo

class SizeWebViewManager : PausableView {
    var sizeWebViewHolder: WebViewHolder? = null

    override fun onResumeView() {
        sizeWebViewHolder?.webView?.onResume()
    }

    override fun onPauseView() {
        sizeWebViewHolder?.webView?.onPause()
    }

    fun clearWebView() {
    }

    fun preloadUrl(url: String?, parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) {
        // A null or empty URL does nothing, so no holder is created.
        if (url.isNullOrEmpty()) return
        if (null == sizeWebViewHolder) {
            sizeWebViewHolder = createSizeWebViewHolder(parent, property)
        } else {
            sizeWebViewHolder?.resetPinchZoom()
        }
        sizeWebViewHolder?.loadUrl(url)
    }

    fun createSizeWebViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty): WebViewHolder {
        return WebViewHolder(parent, property).apply {
            configureWebView(webView, property)
        }
    }

    private fun configureWebView(webView: WebView, property: BaseUnitViewHolder.ViewHolderProperty) {
        WebViewController().init(webView, WebViewInfo(), viewLifecycleOwner = property.bridgeCallback.screen)
        webView.webViewClient = createWebViewClient()
        // The view is neither focusable nor clickable, and it hides its vertical scrollbar and
        // fading edge.
        webView.isFocusable = false
        webView.isClickable = false
        webView.isVerticalScrollBarEnabled = false
        webView.isVerticalFadingEdgeEnabled = false
    }

    private fun createWebViewClient(): UrlWebViewClient {
        return UrlWebViewClient()
    }

    private class UrlWebViewClient : GlobalWebViewClient() {
        override fun handleUrlLoading(view: WebView?, url: String?, isRedirect: Boolean): Boolean {
            LogUtil.d("PROD_WEBVIEW : JDOE_URL : shouldOverrideUrlLoading url = $url")

            // Returning false lets the WebView load null or size-info URLs itself; the marker may
            // appear anywhere in the URL.
            if (url == null || url.contains(ITEM_DESC_SIZE_INFO_VIEW_URL)) {
                return false
            }

            // Returning true means the WebView never loads this URL; if the parent does not handle
            // it, UrlNavigator opens it instead.
            if (!super.handleUrlLoading(view, url, isRedirect)) {
                UrlNavigator.openUrl(url)
            }
            return true
        }

        /**
         * 웹 페이지 로딩이 완료되었을 때 호출됩니다.
         * 히스토리 기록을 삭제합니다.
         *
         * @param view  현재 페이지를 표시하는 WebView 인스턴스
         * @param url   현재 페이지의 URL
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (view?.canGoBack() == true) {
                view.clearHistory()
            }
        }
    }

    companion object {
        const val ITEM_DESC_SIZE_INFO_VIEW_URL = "appItemDescSizeInfoView"
    }
}
