/*
 * Calls WebAppBridge.logout with a null url, unlike LogoutWithUrlRunnable.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class LogoutRunnable(
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {
        WebAppBridge.logout(null)
    }
}
