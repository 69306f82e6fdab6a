package unnamed

import org.json.JSONObject

/**
 * The status is always TOO_MANY_REQUESTS; the response's "error" text, empty when absent.
 */
class TooManyRequestsError(response: JSONObject) : ApiResult(ResultStatus.TOO_MANY_REQUESTS) {
	val error: String = JsonUtils.getStringWithDefault(response, "error", "")
}
