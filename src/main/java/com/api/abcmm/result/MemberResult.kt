/*
 * Member API response that exposes resultCode and resultMsg as non-null code and msg, with extra
 * failure code, action and actionUrl fields.
 */
package com.api.abcmm.result

import androidx.annotation.Keep

@Keep
class MemberResult : IResult {
    var resultCode: String? = ""
    var resultMsg: String? = ""
    /**
     * Callers can read resultFailCode but cannot assign it.
     */
    var resultFailCode: String? = null
        private set

    var action: String? = null
    var actionUrl: String? = null

    override val code: String
        get() = resultCode ?: ""
    override val msg: String
        get() = resultMsg ?: ""

    override fun isMaintenance(): Boolean {
        return "9000" == code
    }

    /**
     * Success here is the literal "SUCCESS", not a numeric code; "9000" still means maintenance.
     */
    override fun isSuccess(): Boolean {
        return "SUCCESS" == code
    }
}
