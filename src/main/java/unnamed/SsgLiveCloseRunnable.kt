/*
 * Calls WebAppBridge.ssgLiveClose with no arguments when run.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class SsgLiveCloseRunnable(
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {

        WebAppBridge.ssgLiveClose()
    }
}
