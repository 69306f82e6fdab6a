/*
 * Calls WebAppBridge.cartUpdate with no arguments when run.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class CartUpdateRunnable(
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {
        WebAppBridge.cartUpdate()
    }
}
