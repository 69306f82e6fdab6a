/*
 * Handles login-flow events raised from a web page. Closing dismisses the top web view fragment
 * only when its type is DEFAULT. An existing login reopens retUrl with the constructor params. A
 * login request shows the login screen, wrapped in runWithLock when params hold a
 * GlobalWebViewFragment under "webViewFragment".
 */
package com.minolio.base.presentation.web

import android.os.Bundle

import com.environs.SsgApplication
import com.web.infrastructure.abcmm.constants.WebViewType
import com.web.presentation.GlobalWebViewFragment

import unnamed.FragmentTagUtil
import unnamed.LoginCallback2 as WebLoginListener
import unnamed.UrlNavigator as WebUrlNavigator
import unnamed.asWebViewFragment

class WebLoginCallback(val params: Map<String, Any?>): WebLoginListener<Boolean> {

    override fun onCloseWeb() {
        // If the top fragment is not a web view fragment, nothing is closed.
        val f = FragmentTagUtil.getTopFragment(SsgApplication.sActivityContext).asWebViewFragment()
            ?: return

        if (f.webViewInfo.webViewType == WebViewType.DEFAULT) {
            f.dismiss()
        }
    }

    override fun onAlreadyLogin(retUrl: String?): Boolean {
        WebUrlNavigator.openUrl(
            retUrl,
            params
        )
        return true
    }

    override fun onShowLoginScreen(bundle: Bundle?, url: String?): Boolean {
        // The safe cast turns a missing key or a value of another type into null, which leads to
        // the plain call below.
        val fragment = (params["webViewFragment"] as? GlobalWebViewFragment)
        if (fragment != null) {
            fragment.runWithLock {
                FragmentTagUtil.showLoginScreen(
                    SsgApplication.sActivityContext,
                    null,
                    bundle
                )
            }
        } else {
            FragmentTagUtil.showLoginScreen(
                SsgApplication.sActivityContext,
                null,
                bundle
            )
        }

        return true
    }
}
