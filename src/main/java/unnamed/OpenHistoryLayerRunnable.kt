/*
 * Calls WebAppBridge.openHistoryLayer with no arguments when run.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class OpenHistoryLayerRunnable(
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {

        WebAppBridge.openHistoryLayer()
    }
}
