package com.minolio.base.presentation.productlist.specialstore.view;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.environs.SsgApplication;

import unnamed.BaseWebViewClient;
import unnamed.DefaultWebChromeClient;
import unnamed.FileDownloadListener;
import unnamed.RemoteImageManager;
import unnamed.WebViewManager;

/**
 * WebView footer that hands every link off instead of navigating inside itself.
 */
public class DetailWebViewFooterLayout extends WebView {

    public DetailWebViewFooterLayout(@NonNull Context context) {
        super(context);

        setWebViewClient(new DetailWebViewClient(this));
        setWebChromeClient(new DefaultWebChromeClient());
        // Downloads are bound to the app-wide activity context, not this view's own context.
        setDownloadListener(new FileDownloadListener(SsgApplication.sActivityContext));
        RemoteImageManager.getInstance().checkAndSetAdminRemoteImage(this);
    }

    public void setUrl(String url) {
        // Each call starts a new load.
        loadUrl(url);
    }

    public class DetailWebViewClient extends BaseWebViewClient {

        public DetailWebViewClient(WebView webView) {
            super.setWebView(webView);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        // Links are opened through the app's web view manager instead of inside this footer
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String request) {
            WebViewManager.get().loadWebView(request);
            // Returning true stops this WebView from loading the link itself.
            return true;
        }
    }
}
