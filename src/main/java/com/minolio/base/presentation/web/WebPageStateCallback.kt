/*
 * On each page start, when removeButtons is set, finds the web view's fragment, clears its
 * helper's stateCallback and removes the BACK and X title-bar buttons; page finish does nothing.
 */
package com.minolio.base.presentation.web

import android.webkit.WebView

import unnamed.WebPageCallback as WebPageListener
import unnamed.findWebViewFragment

class WebPageStateCallback(
    val removeButtons: Boolean
): WebPageListener {

    override fun onPageStarted(view: WebView?, url: String?) {
        if (removeButtons) {
            view.findWebViewFragment()?.let {f ->
                f.webViewHelper.stateCallback = null
                f.binding.vTitleBar.removeButton("BACK")
                f.binding.vTitleBar.removeButton("X")
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
    }
}
