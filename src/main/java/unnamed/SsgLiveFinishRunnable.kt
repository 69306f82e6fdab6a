/*
 * Calls WebAppBridge.ssgLiveFinish with no arguments when run.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class SsgLiveFinishRunnable(
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {

        WebAppBridge.ssgLiveFinish()
    }
}
