/*
 * Open base for AI API responses: result_code and result_message are exposed as non-null code and
 * msg, with "9000" meaning maintenance and "200" meaning success.
 */
package com.api.abcmm.result

import androidx.annotation.Keep

@Keep
open class AiApiResult : IResult {
    /**
     * A null value reads as "", which matches neither check.
     */
    var result_code: String? = ""
    var result_message: String? = ""

    override fun isMaintenance(): Boolean {
        return "9000" == code
    }

    override val code: String
        get() = result_code ?: ""
    override val msg: String
        get() = result_message ?: ""

    override fun isSuccess(): Boolean {
        return "200" == code
    }
}
