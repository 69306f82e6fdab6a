package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Web view client that a screen's own web view (a footer, a header banner) is built on: it sets
 * the web view up for the app's pages and sends every URL about to load through
 * {@link #onUrlLoading}, whose default is the browser client's handling (app URL actions, other
 * apps for non-web schemes). Subclasses override onUrlLoading to take links over.
 */
public class BaseWebViewClient extends BrowserWebViewClient {

    /** Sets up webView for the app's pages (JavaScript, DOM storage, ...). */
    public void setWebView(WebView webView) {
        initView(webView);
    }

    /**
     * True when the URL was taken over, so the web view must not load it. The redirect flag is
     * for subclasses; the default handling is the same for redirects.
     */
    public boolean onUrlLoading(WebView view, String url, boolean isRedirect) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return onUrlLoading(view, url, false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return onUrlLoading(view, request.getUrl().toString(), request.isRedirect());
    }
}
