/*
 * A broadcast receiver that clears the FidoBridge bio lockout flag when the lockout-reset action
 * arrives, and ignores any other or null intent.
 */
package com.minolio.base.presentation.web.browser.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.FidoBridge as BioLockoutManager

class BioLockoutReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if ("com.lordara.fido.ACTION_BIO_LOCKOUT_RESET" == intent?.action) {
            BioLockoutManager.setBioLockout(false)
        }
    }
}
