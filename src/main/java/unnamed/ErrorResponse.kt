/*
 * Builds a failed ApiResult from a JSON response, reading its "error" field with a default.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

class ErrorResponse : ApiResult {
	val error: String

	@Throws(JSONException::class)
	constructor(response: JSONObject) : super(ResultStatus.FAILED) {
		error = JsonUtils.getStringWithDefault(response, "error", "")
	}
}
