/*
 * Handles the login outcomes for an opened link: it closes the top web fragment, opens the return
 * URL, or shows the login screen. When the params map holds both a GlobalWebViewFragment and a
 * WebView, the page HTML is read through the JavaScript bridge first, so a nearly blank page can
 * be left before the login screen opens. Without both, the screen opens directly. When a fragment
 * is present, the login screen is shown inside its runWithLock.
 */
package com.web.infrastructure.linkmgr.impl

import android.os.Bundle
import android.webkit.WebView
import com.environs.SsgApplication
import com.web.presentation.GlobalWebViewFragment
import unnamed.JavascriptBridge
import unnamed.JsScript
import unnamed.LoginCallback2
import unnamed.FragmentStackManager2
import unnamed.UrlOpener
import unnamed.asWebViewFragment

class LoginLinkCallback(private val params: MutableMap<String, Any?>): LoginCallback2<Boolean>{

    override fun onCloseWeb() {
        FragmentStackManager2.getTopFragment(SsgApplication.sActivityContext)
                .asWebViewFragment()
                ?.dismiss()
    }

    override fun onAlreadyLogin(retUrl: String?): Boolean {
        // The constructor's params map is passed on with the return URL.
        UrlOpener.openUrl(retUrl, params)
        return true
    }

    override fun onShowLoginScreen(bundle: Bundle?, url: String?): Boolean {
        // Safe casts turn a missing key or a value of another type into null, which sends the call
        // to the direct path below.
        val webViewFragment = params["webViewFragment"] as? GlobalWebViewFragment
        val webView = params["webView"] as? WebView
        val isRedirect = params["isRedirect"] as? Boolean
        if (webViewFragment != null && webView != null) {
            JavascriptBridge.callJS(webView, JsScript.INNER_HTML.script) { pageHtml: String? ->
                handleLoginPageHtml(isRedirect, webViewFragment, bundle, pageHtml)
            }
        } else {
            showLoginScreenWithLock(webViewFragment, bundle)
        }
        // Returns true at once, even though on the bridge path the login screen opens later, when
        // the script result arrives.
        return true
    }

    private fun handleLoginPageHtml(
            isRedirect: Boolean?,
            webViewFragment: GlobalWebViewFragment,
            bundle: Bundle?,
            pageHtml: String?,
    ) {
        // A nearly empty page reached without a redirect is left before the login screen opens
        if ((pageHtml == null || pageHtml.length < 50) && isRedirect == false) {
            // Only an explicit false triggers this step; a null isRedirect skips it. The login
            // screen opens afterwards in every case.
            webViewFragment.onBackPressed()
        }
        showLoginScreenWithLock(webViewFragment, bundle)
    }

    private fun showLoginScreenWithLock(webViewFragment: GlobalWebViewFragment?, bundle: Bundle?) {
        if (webViewFragment != null) {
            webViewFragment.runWithLock { showLoginScreenNow(bundle) }
        } else {
            showLoginScreenNow(bundle)
        }
    }

    private fun showLoginScreenNow(bundle: Bundle?) {
        FragmentStackManager2.showLoginScreen(SsgApplication.sActivityContext, null, bundle)
    }

}
