/*
 * Reports a request's outcome: success, an HTTP status failure, or an error code.
 */
package unnamed

interface RequestCallback2 {
    fun onSuccess()

    fun onFailure(httpStatus: Int, message: String)

    fun onError(errorCode: Int, message: String)
}
