/*
 * Calls WebAppBridge.mktgAgreeChng with no arguments when run.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class MktgAgreeChangeRunnable(
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {

        WebAppBridge.mktgAgreeChng()
    }
}
