/*
 * Calls WebAppBridge.ssgLiveLogin with no arguments when run.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class SsgLiveLoginRunnable(
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {

        WebAppBridge.ssgLiveLogin()
    }
}
