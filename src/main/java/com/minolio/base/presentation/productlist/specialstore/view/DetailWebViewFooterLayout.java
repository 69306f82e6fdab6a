/*
 * WebView used as a detail-page footer. The constructor installs a page client, a chrome client, a
 * download listener and the remote-image setup, and setUrl loads a page. Every link the page
 * navigates to is handed to the app's web view manager instead of loading inside this footer.
 */
package com.minolio.base.presentation.productlist.specialstore.view;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.environs.SsgApplication;

import unnamed.BaseWebViewClient;
import unnamed.AdminRemoteImageHelper;
import unnamed.BrowserChromeClient;
import unnamed.DownloadStarter;
import unnamed.WebViewManager;

public class DetailWebViewFooterLayout extends WebView {

    public DetailWebViewFooterLayout(@NonNull Context context) {
        super(context);

        setWebViewClient(new DetailWebViewClient(this));
        setWebChromeClient(new BrowserChromeClient());
        // Downloads go through the system download manager with the application context.
        setDownloadListener(new DownloadStarter());
        // Runs last, after all clients and listeners are in place on this view.
        AdminRemoteImageHelper.checkAndSetAdminRemoteImage(this);
    }

    public void setUrl(String url) {
        loadUrl(url);
    }

    public class DetailWebViewClient extends BaseWebViewClient {

        public DetailWebViewClient(WebView webView) {
            // Registers the footer view with the base client.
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
            // Returning true stops this WebView from loading the URL itself, so the footer keeps
            // showing its current page.
            return true;
        }
    }
}
