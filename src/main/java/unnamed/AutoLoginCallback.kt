/*
 * Bridges the login facade's callback to a suspended coroutine: completion resumes with the
 * success flag, and an error resumes by throwing an AppStarterException built from the reported
 * fields.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import unnamed.AppStarter.AppStarterException

class AutoLoginCallback(
    private val continuation: CancellableContinuation<Boolean>) : AppLoginFacade.AutoLoginCallback {
    override fun autoLoginCompleted(autoLoginSuccess: Boolean) {
        continuation.resume(autoLoginSuccess)
    }

    /**
     * Null fields become empty strings, so the exception message never holds "null".
     */
    override fun sendError(errorType: Int, errorCode: String?, errorMessage: String?, action: String?, actionUrl: String?) {
        continuation.resumeWithException(
            AppStarterException(
                errorType,
                errorCode ?: "",
                errorMessage ?: "",
                action ?: "",
                actionUrl ?: ""
            )
        )
    }
}
