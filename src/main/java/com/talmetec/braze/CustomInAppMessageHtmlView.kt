/*
 * Replaces the Braze HTML in-app message view so that it finds its web view by a custom id and
 * loads the message HTML against a fixed site origin.
 */
package com.talmetec.braze

import android.content.Context
import android.util.AttributeSet
import com.braze.ui.inappmessage.views.InAppMessageHtmlView
import unnamed.AppConstants
import unnamed.LogUtil
import unnamed.ViewIds

class CustomInAppMessageHtmlView(context: Context?, attrs: AttributeSet?) : InAppMessageHtmlView(context, attrs) {
    override fun getWebViewViewId(): Int {
        return ViewIds.com_braze_inappmessage_html_webview
    }

    override fun setWebViewContent(htmlBody: String?, assetDirectoryUrl: String?) {
        LogUtil.d("CUSTOM_BRAZE", "setWebViewContent")

        if (htmlBody != null) {
            val messageWebView = messageWebView
            // If the web view is not present, the body is silently not loaded.
            if (messageWebView != null) {
                messageWebView.loadDataWithBaseURL("https://www" + AppConstants.SSG_GLOBAL_DOMAIN + "/", htmlBody, "text/html", "utf-8", null)
            }
        } else {
            LogUtil.d("CUSTOM_BRAZE", "Cannot load WebView. htmlBody was null.")
        }
    }

    companion object
}
