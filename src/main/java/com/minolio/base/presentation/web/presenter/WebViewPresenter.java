/*
 * Keeps the URL, POST body and clear-history flag a web screen was opened with, and turns them
 * into calls on the WebViewContract view. loadUrl chooses a plain load or a POST depending on
 * whether a body was given, setting the mall's web title first. File and photo chooser requests go
 * straight to the FileChooserManager singleton.
 */
package com.minolio.base.presentation.web.presenter;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;

import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.BaseFragment;

import unnamed.BridgeCallback;
import unnamed.FileChooserManager;
import unnamed.MallManager;
import unnamed.SystemBarTheme;
import unnamed.WebPresenter;
import unnamed.WebViewContract;

public class WebViewPresenter extends AbstractPresenter<WebViewContract> implements WebPresenter {
   /**
    * Replaced by loadNewUrl and rewritten in place by loadUrl for http/https URLs.
    */
   private String mUrl;
   private String mPostData;
   private boolean mIsClearHistory;

   public WebViewPresenter(WebViewContract view, String url, String postData, boolean isClearHistory, BridgeCallback bridgeCallback) {
      super(view, bridgeCallback);
      this.mUrl = url;
      this.mPostData = postData;
      this.mIsClearHistory = isClearHistory;
   }

   @Override
   public void loadData(String data) {
      this.getView().loadData(data);
   }

   @Override
   public void loadNewUrl(String url) {
      // An identical URL is ignored. Example: current "a" with request "a" does nothing; request
      // "b" stores "b" and loads it.
      if (!this.mUrl.equals(url)) {
         this.mUrl = url;
         this.loadUrl();
      }

   }

   @Override
   public void loadUrl() {
      // The title is set when the URL is empty or contains no "javascript:"; a javascript: URL
      // leaves the current title.
      if (TextUtils.isEmpty(this.mUrl) || !this.mUrl.contains("javascript:")) {
         this.getView().setTitle(SystemBarTheme.getWebTitle(MallManager.getTopDisplayMall().getSiteNo()));
      }

      if (URLUtil.isHttpUrl(this.mUrl) || URLUtil.isHttpsUrl(this.mUrl)) {
         this.mUrl = this.mUrl.replaceAll("&amp;", "&");
      }

      // A null or empty body means a plain load; otherwise a POST that also carries the
      // clear-history flag.
      if (TextUtils.isEmpty(this.mPostData)) {
         this.getView().loadUrl(this.mUrl);
      } else {
         this.getView().postUrl(this.mUrl, this.mPostData, this.mIsClearHistory);
      }

   }

   @Override
   public void openFileChooser(BaseFragment baseFrag, ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> uploadFilePathCallback) {
      FileChooserManager.get().openFileChooser(baseFrag, uploadMsg, uploadFilePathCallback);
   }

   @Override
   public void openPhotoChooser(BaseFragment baseFrag, String maxNum) {
      FileChooserManager.get().openPhotoChooser(baseFrag, maxNum);
   }
}
