/*
 * Callbacks for one request's outcome, each given the URL; two return a Boolean to the caller.
 */
package unnamed

import com.minolio.login.infrastructure.enums.LoginFailureType as ErrorType

interface RequestCallback3<T> {
    fun onSuccess(url: String, data: T?)

    /**
     * type is LoginFailureType, imported under the alias ErrorType.
     */
    fun onFailure(url: String, type: ErrorType, data: T?): Boolean

    fun onNetworkError(url: String, code: Int, detail: String?): Boolean

    fun onException(message: String?)

    fun onCancel()
}
