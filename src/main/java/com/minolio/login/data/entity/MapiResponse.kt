/*
 * Moshi-mapped API envelope that maps res_code, res_message and data onto IResponse. Success means
 * the code is exactly "200" and maintenance means exactly "9000". A null or other code is neither.
 */
package com.minolio.login.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapiResponse<T>(
    @Json(name = "res_code") var code: String? = null,
    @Json(name = "res_message") var msg: String? = null,
    @Json(name = "data") var result: T? = null,
) : IResponse {
    override val isResultSuccess: Boolean get() = "200" == code

    override val isResultMaintenance: Boolean get() = "9000" == code

    override val resultCode: String?
        get() = code

    override val resultMsg: String?
        get() = msg
}
