/*
 * Generic response whose code and msg turn a null res_code or res_message into an empty string.
 */
package com.api.abcmm.result

import androidx.annotation.Keep

@Keep
open class Result constructor() : IResult {
    val method: String = ""
    var res_code: String? = ""
    var res_message: String? = ""
    override val code: String
        get() = res_code.orEmpty()
    override val msg: String
        get() = res_message.orEmpty()
    override fun isMaintenance(): Boolean = "9000" == code

    /**
     * Success here means "200", not PayResult's "0000".
     */
    override fun isSuccess() = "200" == code
}
