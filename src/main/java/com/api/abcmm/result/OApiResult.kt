/*
 * Open base for O API responses that exposes status and message as non-null code and msg.
 */
package com.api.abcmm.result

import androidx.annotation.Keep

@Keep
open class OApiResult : IResult {
    var status: String? = ""
    var message: String? = ""

    /**
     * "9000" means maintenance and "200" means success; a null status reads as "" and matches
     * neither.
     */
    override fun isMaintenance(): Boolean {
        return "9000" == code
    }

    override val code: String
        get() = status ?: ""
    override val msg: String
        get() = message ?: ""

    override fun isSuccess(): Boolean {
        return "200" == code
    }
}
