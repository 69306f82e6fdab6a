/*
 * Adapts the autocomplete response to IResult. A null code or message becomes an empty string,
 * success requires code exactly "200", and maintenance is never reported.
 */
package com.minolio.feature.search.home.autocomplete.data.entity

import com.api.abcmm.result.IResult
import com.google.gson.annotations.SerializedName

data class AutoSearchEngineResult(
    @SerializedName("code") val _code: String?,
    val message: String?,
    val query: String?,
    val data: AutoSearchEngineDiData?
) : IResult {

    override val code: String get() = _code ?: ""
    override val msg: String get() = message ?: ""
    override fun isMaintenance(): Boolean = false
    override fun isSuccess(): Boolean = "200" == _code
}
