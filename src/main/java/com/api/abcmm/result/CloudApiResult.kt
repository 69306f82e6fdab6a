/*
 * Generic cloud API response carrying a typed data payload, while status and message stay private
 * and are reached only through code and msg.
 */
package com.api.abcmm.result

import androidx.annotation.Keep

@Keep
class CloudApiResult<DATA> : IResult {

    var data: DATA? = null
        private set

    private var message: String? = null

    private var status: String? = null

    /**
     * "200" means success and "9000" means maintenance; a missing status reads as "" and matches
     * neither.
     */
    override fun isSuccess(): Boolean {
        return "200" == code
    }

    override val code: String
        get() = status ?: ""
    override val msg: String
        get() = message ?: ""

    override fun isMaintenance(): Boolean {
        return "9000" == code
    }
}
