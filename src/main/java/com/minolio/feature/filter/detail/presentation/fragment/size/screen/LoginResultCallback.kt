/*
 * Reopens the size web page for the held event's URL once login finishes successfully; a failed
 * login does nothing.
 */
package com.minolio.feature.filter.detail.presentation.fragment.size.screen

import unnamed.LoginCallback3 as LoginFinishListener
import unnamed.SizeFilterEvent

class LoginResultCallback(val fragment: FDSizeFragment, val event: SizeFilterEvent.OpenWebView) :
    LoginFinishListener {
    override fun finishLogin(loginSuccess: Boolean) {
        if (loginSuccess) {
            fragment.openWebView(event.webUrl)
        }
    }
}
