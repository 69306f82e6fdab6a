/*
 * Registers a receiver for the bio-lockout reset broadcast on resume and unregisters it on pause.
 * Each resume also calls FidoBridge.initBioLockout. A matching broadcast clears the lockout
 * through FidoBridge.setBioLockout(false). Both calls use SsgApplication.sActivityContext, so
 * unregistering only works when that is the context the receiver was registered on.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.environs.SsgApplication

class BioLockoutController {
    /**
     * Set while a receiver is registered, and the null check in onResume stops a second
     * registration.
     */
    private var receiver: BroadcastReceiver? = null

    fun onPause() {
        try {
            receiver?.let {
                // If this throws, the exception is swallowed and the field stays set, so later
                // resumes skip registering.
                SsgApplication.sActivityContext.unregisterReceiver(it)
                receiver = null
            }
        } catch (e: Exception) {
        }
    }

    fun onResume() {
        FidoBridge.initBioLockout()
        try {
            if (receiver == null) {
                val lockoutReceiver = LockoutReceiver()
                receiver = lockoutReceiver
                // With RECEIVER_NOT_EXPORTED, only broadcasts from this app are delivered, and the
                // null scheduler delivers them on the main thread.
                ContextCompat.registerReceiver(
                    SsgApplication.sActivityContext,
                    lockoutReceiver,
                    IntentFilter("com.lordara.fido.ACTION_BIO_LOCKOUT_RESET"),
                    null,
                    null,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        } catch (e: Exception) {
        }
    }

    class LockoutReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?,
        ) {
            // A null intent or action returns early, and any other action is ignored.
            if ("com.lordara.fido.ACTION_BIO_LOCKOUT_RESET" == (intent?.action ?: return)) {
                FidoBridge.setBioLockout(false)
            }
        }
    }
}
