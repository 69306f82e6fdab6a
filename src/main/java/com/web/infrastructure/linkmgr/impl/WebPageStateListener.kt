/*
 * When built with removeNavButtons true, each page start clears the hosting web fragment's state
 * callback and removes its BACK and X title-bar buttons. Page finish does nothing.
 */
package com.web.infrastructure.linkmgr.impl

import android.webkit.WebView
import unnamed.WebPageCallback
import unnamed.findWebViewFragment

class WebPageStateListener(private val removeNavButtons: Boolean): WebPageCallback {

    override fun onPageStarted(webView: WebView?, url: String?) {
        if (removeNavButtons) {
            val webViewFragment = webView.findWebViewFragment()
            webViewFragment?.webViewHelper?.stateCallback = null
            webViewFragment?.binding?.vTitleBar?.removeButton("BACK")
            webViewFragment?.binding?.vTitleBar?.removeButton("X")
        }
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
    }
}
