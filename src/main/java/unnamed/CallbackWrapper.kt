/*
 * Wraps a RequestCallback3 so that failures and network errors the wrapped callback leaves
 * unhandled go to process-wide handlers held in the companion object. Success, exception and
 * cancel events pass straight through. The intro flag picks between the intro handlers and the
 * general ones. Because the handlers are static mutable fields, they must be assigned before any
 * request fails, or the error is silently dropped.
 */
package unnamed

import com.minolio.login.infrastructure.enums.LoginFailureType as ErrorType
import kotlin.Function0
import kotlin.Function1
import kotlin.Function2
import kotlin.Function3

class CallbackWrapper<T>(
    private val callback: RequestCallback3<T>?,
    private val processAfterRetryCancel: Function0<Unit>?,
    private val intro: Boolean = false,
) : RequestCallback3<T> {
    override fun onSuccess(url: String, data: T?) {
        callback?.onSuccess(url, data)
    }

    /**
     * The shared handler runs only when a wrapped callback exists and returns false; with no
     * wrapped callback nothing runs, and the result is true either way.
     */
    override fun onFailure(url: String, type: ErrorType, data: T?): Boolean {
        if (callback != null && !callback.onFailure(url, type, data)) {
            if (intro) {
                processIntroResError?.invoke(url, type, data)
            } else {
                processResError?.invoke(url, type, data)
            }
        }
        return true
    }

    /**
     * Returns true when the error was handled somewhere, in this order: the wrapped callback, then
     * the intro handler when intro is set, then processNetError with the retry-cancel action. It
     * returns false only when processNetError is null. With intro set but no intro handler, it
     * falls through to processNetError.
     */
    override fun onNetworkError(url: String, code: Int, detail: String?): Boolean {
        if (callback == null || callback.onNetworkError(url, code, detail)) return true
        if (intro && processIntroNetError != null) {
            processIntroNetError?.invoke(url)
            return true
        }
        processNetError?.invoke(url, processAfterRetryCancel) ?: return false
        return true
    }

    override fun onException(message: String?) {
        callback?.onException(message)
    }

    override fun onCancel() {
        callback?.onCancel()
    }

    // Shared handlers used when the wrapped callback leaves an error unhandled
    companion object {
        /**
         * Mutable and shared by every wrapper instance, so assigning one replaces the handler for
         * all of them.
         */
        var processIntroNetError: Function1<in String, Unit>? = null
        var processNetError: Function2<in String, in Function0<Unit>?, Unit>? = null
        var processIntroResError: Function3<in String, in ErrorType, Any?, Unit>? = null
        var processResError: Function3<in String, in ErrorType, Any?, Unit>? = null
    }
}
