/*
 * Open base for front API responses, holding method, a result code and message, and a detail code
 * and message read from resultDtlCode and resultDtlMsg.
 */
package com.api.abcmm.result

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class FrontResult : IResult {
    /**
     * method, dtlCode and dtlMsg have no setter, so code can only read them.
     */
    val method: String = ""
    var resultCode: String? = ""
    var resultMsg: String? = ""

    @SerializedName("resultDtlCode")
    val dtlCode: String? = ""

    @SerializedName("resultDtlMsg")
    val dtlMsg: String? = ""

    override fun isMaintenance(): Boolean {
        return "9000" == code
    }

    override val code: String
        get() = resultCode ?: ""
    override val msg: String
        get() = resultMsg ?: ""

    /**
     * Overwrites resultCode, which changes what code, isSuccess and isMaintenance report.
     */
    fun setCode(code: String) {
        resultCode = code
    }

    override fun isSuccess(): Boolean {
        return "200" == code
    }
}
