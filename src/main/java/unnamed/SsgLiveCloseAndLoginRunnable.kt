/*
 * Calls WebAppBridge.ssgLiveCloseAndLogin with no arguments when run.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class SsgLiveCloseAndLoginRunnable(
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {

        WebAppBridge.ssgLiveCloseAndLogin()
    }
}
