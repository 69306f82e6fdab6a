/*
 * Moshi envelope for member and token endpoints. The payload comes from the JSON key result, and
 * resultFailCode, action and actionUrl are passed through unread.
 */
package com.minolio.login.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberResponse<T>(
    @Json(name = "resultCode") var code: String? = null,
    @Json(name = "resultMsg") var msg: String? = null,
    var result: T? = null,
    var resultFailCode: String? = null,
    var action: String? = null,
    var actionUrl: String? = null
) : IResponse {

    override val resultCode: String? get() = code

    override val resultMsg: String? get() = msg

    override val isResultMaintenance: Boolean get() = RESULT_FAIL_CODE_MAINTENANCE == code

    /**
     * Success needs the exact, case-sensitive text SUCCESS. FrontResponse expects "200" here,
     * while both types share the same maintenance code.
     */
    override val isResultSuccess: Boolean get() = RESULT_SUCCESS == code

    companion object {
        private const val RESULT_SUCCESS = "SUCCESS"
        private const val RESULT_FAIL_CODE_MAINTENANCE = "9000"
    }

}
