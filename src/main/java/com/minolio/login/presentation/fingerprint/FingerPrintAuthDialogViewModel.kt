/*
 * Supplies the fingerprint dialog with its title text and its availability check.
 */
package com.minolio.login.presentation.fingerprint

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import com.minolio.login.presentation.base.BaseViewModel

class FingerPrintAuthDialogViewModel : BaseViewModel() {

    /**
     * Returns an empty string for a null context or on any failure, including a label that is not
     * a String and makes the cast throw.
     */
    fun getAppName(context: Context?): String? = if (context == null) "" else try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES)
            .let { context.packageManager.getApplicationLabel(it) as String }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    fun isFingerprintAuthAvailable(fingerPrintAuthHelper: FingerprintManager?): Boolean {
        return if (fingerPrintAuthHelper == null){
            false
        } else {
            // Needs both a detected sensor and at least one enrolled fingerprint; a null manager
            // counts as unavailable.
            fingerPrintAuthHelper.isHardwareDetected && fingerPrintAuthHelper.hasEnrolledFingerprints()
        }
    }
}
