package unnamed

import org.json.JSONObject

/**
 * The status is always BAD_REQUEST; the response's "error" text, empty when absent.
 */
class BadRequestError(response: JSONObject) : ApiResult(ResultStatus.BAD_REQUEST) {
	val error: String = JsonUtils.getStringWithDefault(response, "error", "")
}
