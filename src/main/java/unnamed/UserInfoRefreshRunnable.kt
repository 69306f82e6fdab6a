/*
 * Calls WebAppBridge.userInfoRefresh with no arguments when run.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class UserInfoRefreshRunnable(
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {
        WebAppBridge.userInfoRefresh()
    }
}
