/*
 * Wraps one full-size ObservableWebView in a RelativeLayout and drives it through BrowserControl
 * and BrowserViewApi. The web view is built in the constructor, and the chrome client, page
 * client, fragment listener and scroll callbacks are attached afterwards by the caller. Most
 * commands forward to the web view behind a null check, so they do nothing once onDestroyWebView
 * has released it. Going back from the first history entry asks the listener to close the hosting
 * fragment instead of leaving the page.
 */
package com.minolio.base.presentation.web.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.minolio.viewlib.observablescrollview.ObservableWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.BrowserChromeClient;
import unnamed.BrowserControl;
import unnamed.DownloadStarter;
import unnamed.BrowserFragmentListener;
import unnamed.BrowserViewApi;
import unnamed.BrowserWebViewClient;
import unnamed.ObservableScrollViewCallbacks;

public class BrowserView extends RelativeLayout implements BrowserControl, BrowserViewApi {
   /**
    * Kept so getWebChromeClient returns the client installed on the web view.
    */
   public BrowserChromeClient webChromeClient;
   public ObservableWebView webView;
   public BrowserWebViewClient webViewClient;
   /**
    * Receives onCloseBrowserFragment when back navigation has nothing left.
    */
   public BrowserFragmentListener browserFragmentListener;

   public BrowserView(Context context) {
      this(context, (AttributeSet)null);
   }

   public BrowserView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public BrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // All three constructors chain here, so webView is non-null from construction until
      // onDestroyWebView.
      this.initWebView();
   }

   public void initWebView() {
      this.webView = new ObservableWebView(this.getContext());
      // Fills this layout in both directions; setMargin changes the outer layout, not this.
      android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
      this.addView(this.webView, lp);
      // File downloads the page starts are handed to DownloadStarter.
      this.webView.setDownloadListener(new DownloadStarter());
   }

   @Override
   public void clearHistory() {
      // Only sets a flag on the attached client; without a client nothing happens.
      if (this.webViewClient != null) {
         this.webViewClient.setClearHistory(true);
      }
   }

   public WebSettings getSettings() {
      return this.webView.getSettings();
   }

   @Override
   public WebView getView() {
      return this.webView;
   }

   public BrowserChromeClient getWebChromeClient() {
      return this.webChromeClient;
   }

   public BrowserWebViewClient getWebViewClient() {
      return this.webViewClient;
   }

   @Override
   public void goBack() {
      if (this.webView != null) {
         // Index 0 means the current page is the first entry. Example: history [A, B] at index 1
         // steps back to A; at A, index 0 closes the fragment through the listener.
         if (this.webView.copyBackForwardList().getCurrentIndex() <= 0) {
            if (this.browserFragmentListener != null) {
               this.browserFragmentListener.onCloseBrowserFragment();
            }
         } else {
            this.webView.goBackOrForward(-1);
         }
      }

   }

   @Override
   public void loadData(String data) {
      if (this.webView != null) {
         try {
            // Base64 keeps characters such as '#' or '%' in the HTML from being read as URL syntax
            // by loadData, and the charset tells the web view the decoded bytes are UTF-8.
            data = Base64.encodeToString(data.getBytes("UTF-8"), Base64.DEFAULT);
            this.webView.loadData(data, "text/html; charset=utf-8", "base64");
         } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch is not reached in practice.
            e.printStackTrace();
         }
      }

   }

   @Override
   public void loadUrl(String url) {
      if (this.webView != null) {
         this.webView.loadUrl(url);
      }

   }

   /**
    * Child views are removed before destroy, and the field is nulled so the guarded methods become
    * no-ops; getSettings, setWebChromeClient and setWebViewClient have no guard and need a live
    * web view.
    */
   public void onDestroyWebView() {
      if (this.webView != null) {
         this.webView.removeAllViews();
         this.webView.destroy();
         this.webView = null;
      }

   }

   @Override
   public void onPause() {
      if (this.webView != null) {
         this.webView.onPause();
      }

   }

   @Override
   public void onResume() {
      if (this.webView != null) {
         this.webView.onResume();
      }

   }

   @Override
   public void postUrl(String url, String postData) {
      try {
         if (this.webView != null) {
            // The body is sent as UTF-8 bytes in a POST request to the URL.
            this.webView.postUrl(url, postData.getBytes("UTF-8"));
         }
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
      }

   }

   @Override
   public void reload() {
      if (this.webView != null) {
         this.webView.reload();
      }

   }

   @Override
   public void setBrowserFragmentListener(BrowserFragmentListener browserFragmentListener) {
      this.browserFragmentListener = browserFragmentListener;
   }

   @Override
   public void setMargin(android.widget.RelativeLayout.LayoutParams params) {
      // Margins are applied by replacing the whole LayoutParams of this view.
      this.setLayoutParams(params);
   }

   @Override
   public void setScrollCallback(ObservableScrollViewCallbacks callbacks) {
      if (this.webView != null) {
         this.webView.setOnObservableScrollCallbacks(callbacks);
      }

   }

   @Override
   public void setWebChromeClient(BrowserChromeClient webChromeClient) {
      this.webChromeClient = webChromeClient;
      this.webView.setWebChromeClient(this.webChromeClient);
   }

   @Override
   public void setWebViewClient(BrowserWebViewClient webViewClient) {
      this.webViewClient = webViewClient;
      // Field and web view are updated together, so clearHistory reaches the client actually in
      // use.
      this.webView.setWebViewClient(this.webViewClient);
   }
}
