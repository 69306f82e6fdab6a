/*
 * Moshi envelope for front API replies, with the payload read from the JSON key data into result.
 * It exposes the code and message through IResponse.
 */
package com.minolio.login.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FrontResponse<T>(
    @Json(name = "resultCode") var code: String? = null,
    @Json(name = "resultMsg") var msg: String? = null,
    @Json(name = "data") var result: T? = null
) : IResponse {

    override val resultCode: String? get() = code

    override val resultMsg: String? get() = msg

    override val isResultMaintenance: Boolean get() = RESULT_FAIL_CODE_MAINTENANCE == code

    /**
     * Both checks compare constant-first, so a missing code yields false instead of throwing.
     */
    override val isResultSuccess: Boolean get() = RESULT_SUCCESS == code

    companion object {
        private const val RESULT_SUCCESS = "200"
        private const val RESULT_FAIL_CODE_MAINTENANCE = "9000"
    }

}
