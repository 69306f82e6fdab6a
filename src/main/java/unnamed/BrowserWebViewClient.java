package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * Web view client of the browser web views. A URL about to load goes first to the state
 * listener, then to the app's URL actions (WebActionRouter, the custom URLs); web URLs that
 * neither takes load in the web view, and other schemes (tel:, intent:, market: ...) open in the
 * app that handles them. Page start and end are reported to the state listener.
 */
public class BrowserWebViewClient extends WebViewClient {

    private BrowserWebViewStateListener webViewStateListener;
    private BrowserEventListener browserEventListener;
    private boolean clearHistory;

    public void setOnBrowserWebViewStateListener(BrowserWebViewStateListener listener) {
        this.webViewStateListener = listener;
    }

    /** Handed to the URL actions (as "browserEventListener") for the events a URL asks for. */
    public void setOnBrowserEventListener(BrowserEventListener listener) {
        this.browserEventListener = listener;
    }

    /** With true, the back history is cleared when the next page finishes loading. */
    public void setClearHistory(boolean clearHistory) {
        this.clearHistory = clearHistory;
    }

    /** Sets up webView for the app's pages: JavaScript, DOM storage, windows the page opens. */
    public void initView(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * True when the URL was taken over (by the listener, a URL action or another app), so the web
     * view must not load it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(view, url, false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(view, request.getUrl().toString(), request.isRedirect());
    }

    private boolean handleUrl(WebView view, String url, boolean isRedirect) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (webViewStateListener != null
                && webViewStateListener.shouldOverrideUrlLoading(view, url, view != null && url.equals(view.getUrl()))) {
            return true;
        }

        WebActionRouter.UrlAction urlAction = WebActionRouter.checkUrl(WebActionType.PRE_ACTION, url);
        if (urlAction != null && !urlAction.isSkipWebViewMapping()) {
            Map<String, Object> params = new HashMap<>();
            params.put("webView", view);
            params.put("isRedirect", isRedirect);
            params.put("browserEventListener", browserEventListener);
            if (urlAction.runFunction(url, params)) {
                return true;
            }
        }

        if (isWebUrl(url)) {
            return false;
        }
        return view != null && openOutside(view.getContext(), view, url);
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return scheme == null
                || "http".equalsIgnoreCase(scheme)
                || "https".equalsIgnoreCase(scheme)
                || "about".equalsIgnoreCase(scheme)
                || "file".equalsIgnoreCase(scheme)
                || "data".equalsIgnoreCase(scheme)
                || "javascript".equalsIgnoreCase(scheme);
    }

    /**
     * Starts the app for url. An intent: URL that no app takes falls back to its http(s)
     * browser_fallback_url in this web view, else to the store page of its package. False when
     * nothing could open it.
     */
    private static boolean openOutside(Context context, WebView view, String url) {
        Intent intent;
        try {
            intent = url.startsWith("intent:")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            return false;
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
            String fallbackScheme = TextUtils.isEmpty(fallbackUrl) ? null : Uri.parse(fallbackUrl).getScheme();
            if ("http".equalsIgnoreCase(fallbackScheme) || "https".equalsIgnoreCase(fallbackScheme)) {
                view.loadUrl(fallbackUrl);
                return true;
            }
            String packageName = intent.getPackage();
            if (!TextUtils.isEmpty(packageName)) {
                Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                if (!(context instanceof Activity)) {
                    store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(store);
                    return true;
                } catch (ActivityNotFoundException ignored) {
                }
            }
            return false;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (webViewStateListener != null) {
            webViewStateListener.onPageStarted(view, url, favicon);
            webViewStateListener.onShowProgressBar();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (clearHistory) {
            clearHistory = false;
            view.clearHistory();
        }
        if (webViewStateListener != null) {
            webViewStateListener.onPageFinished(view, url);
            webViewStateListener.onHideProgressBar();
        }
    }
}
