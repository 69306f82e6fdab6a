package com.minolio.login.data.entity

import com.squareup.moshi.Json as FieldName
import com.squareup.moshi.JsonClass as GenerateAdapter

@GenerateAdapter(generateAdapter = true)
data class MapiResponse<T>(
    @FieldName(name = "res_code") var code: String? = null,
    @FieldName(name = "res_message") var msg: String? = null,
    @FieldName(name = "data") var result: T? = null,
) : IResponse {
    /**
     * Only the exact string "200" counts as success, so a null or any other code fails.
     */
    override val isResultSuccess: Boolean get() = "200" == code

    override val isResultMaintenance: Boolean get() = "9000" == code

    override val resultCode: String?
        get() = code

    override val resultMsg: String?
        get() = msg
}
