/*
 * Turns a response code and raw body into one ApiResult subtype, picked by the range each
 * ResultStatus defines. Error subtypes carry the body parsed as JSON, while success and timeout
 * results ignore the body.
 */
package unnamed

import org.json.JSONObject

sealed class ApiResult(val status: ResultStatus) {
    companion object {
        private fun parseBody(responseBody: String?): JSONObject {
            // A null or empty body yields an empty JSONObject, so error results never hold a null
            // body.
            return if (responseBody.isNullOrEmpty()) {
                JSONObject()
            } else {
                try {
                    JSONObject(responseBody)
                } catch (e: Exception) {
                    // Text that is not valid JSON is kept whole under the "error" key rather than
                    // dropped.
                    JSONObject().apply {
                        put("error", responseBody)
                    }
                }
            }
        }

        /**
         * Ranges are checked in the order written, and the first match wins. Every branch that
         * reads the body goes through parseBody.
         */
        fun create(responseCode: Int, responseBody: String?): ApiResult =
            when (responseCode) {
                in ResultStatus.SUCCESS.range ->
                    SuccessResult()
                in ResultStatus.BAD_REQUEST.range ->
                    BadRequestError(parseBody(responseBody))
                in ResultStatus.PAYLOAD_TOO_LARGE.range ->
                    ApiErrorResponse(parseBody(responseBody))
                in ResultStatus.TOO_MANY_REQUESTS.range ->
                    TooManyRequestsError(parseBody(responseBody))
                in ResultStatus.TIMEOUT.range ->
                    TimeoutErrorDefault()
                else ->
                    ErrorResponse(parseBody(responseBody))
            }
    }
}
