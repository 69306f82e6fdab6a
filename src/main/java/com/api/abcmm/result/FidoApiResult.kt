/*
 * Holds a FIDO API response: resultCode and resultMsg pass through unchanged as code and msg, and
 * result carries the fido, useYn and tgtYn values.
 */
package com.api.abcmm.result

import androidx.annotation.Keep

@Keep
class FidoApiResult : IResult {
    var resultCode: String? = ""
    var resultMsg: String? = ""

    var result: FidoResult? = null
        private set

    /**
     * Unlike most results here, code may be null; the comparisons below then return false.
     */
    override val code: String?
        get() = resultCode
    override val msg: String?
        get() = resultMsg

    override fun isMaintenance(): Boolean {
        return "9000" == code
    }

    override fun isSuccess(): Boolean {
        return "200" == code
    }

    /**
     * Declared inner, so each FidoResult is tied to an enclosing FidoApiResult instance.
     */
    inner class FidoResult {
        var fido: String? = null
        var useYn: String? = null
        var tgtYn: String? = null
    }
}
