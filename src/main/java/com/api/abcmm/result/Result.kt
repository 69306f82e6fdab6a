package com.api.abcmm.result

import androidx.annotation.Keep

@Keep
open class Result constructor() : IResult {
    val method: String = ""
    var res_code: String? = ""
    var res_message: String? = ""
    /**
     * Null code or message comes back as an empty string, never null.
     */
    override fun getCode() = res_code.orEmpty()
    override fun getMsg() = res_message.orEmpty()
    override fun isMaintenance(): Boolean = "9000" == getCode()

    override fun isSuccess() = "200" == getCode()
}
