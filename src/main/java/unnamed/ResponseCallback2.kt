/*
 * Callback for a request outcome: cancel, or failure or success with its parameters.
 */
package unnamed

interface ResponseCallback2<RESP> {
    fun onCancel()

    fun onDataFail(response: RESP?, reqParams: RequestParams)

    fun onDataSuccess(response: RESP?, reqParams: RequestParams)
}
