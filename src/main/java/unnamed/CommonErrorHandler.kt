/*
 * Sends network and response failures to logging and to screens the user sees. On a network
 * failure, the handler logs the URL and opens a dialog. The intro variant offers to finish the app
 * or retry, and the general variant offers retry and close with an optional follow-up action.
 * Response failures act only on the Maintenance type and show the maintenance screen. All other
 * types are ignored.
 */
package unnamed

import com.minolio.login.data.entity.IResponse
import com.minolio.login.infrastructure.enums.LoginFailureType as ErrorType

object CommonErrorHandler {
    fun processSSGCommonIntroNetError(url : String) {
        val tag = "processSSGCommonIntroNetError >> $url"
        SsgLogger.e(msg = tag)
        NetworkErrorDialogs.showDialogFinishAppAndRetry()
    }

    fun processSSGCommonIntroResError(url : String, type: ErrorType, data: Any?) {
        when (type) {
            ErrorType.Maintenance -> {
                val tag = "processSSGCommonIntroResError >> Maintenance, $url"
                SsgLogger.e(msg = tag)
                // A payload that is not an IResponse, or that has a null resultMsg, gives an empty
                // message.
                val msg = (data as? IResponse)?.resultMsg ?: ""
                MaintenanceNavigator.showMaintenanceScreen(msg)
            }
            else -> {}
        }
    }

    fun processSSGCommonNetError(url : String, processAfterRetryFail: (() -> Unit)?) {
        val tag = "processSSGCommonNetError >> $url"
        SsgLogger.e(msg = tag)
        // A null callback passes null. Otherwise the lambda is wrapped in a Producer that runs it.
        NetworkErrorDialogs.showDialogRetryAndClose(processAfterRetryFail?.let { action -> Producer { action() } })
    }

    fun processSSGCommonResError(url : String, type: ErrorType, data: Any?) {
        when (type) {
            ErrorType.Maintenance -> {
                // Unlike the intro variant, this log line leaves out the URL.
                val tag = "processSSGCommonResError >> Maintenance"
                SsgLogger.e(msg = tag)
                val msg = (data as? IResponse)?.resultMsg ?: ""
                MaintenanceNavigator.showMaintenanceScreen(msg)
            }
            else -> {}
        }
    }

}
