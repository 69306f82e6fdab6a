/*
 * Result with PAYLOAD_TOO_LARGE status holding the JSON response's "error" string.
 */
package unnamed

import org.json.JSONObject

class ApiErrorResponse(response: JSONObject) : ApiResult(ResultStatus.PAYLOAD_TOO_LARGE) {
	val error: String = JsonUtils.getStringWithDefault(response, "error", "")
}
