/*
 * Result with no status of its own: it always reports success, never reports maintenance, and
 * returns null for both code and msg.
 */
package com.api.abcmm.result

import androidx.annotation.Keep

@Keep
class JsonObjectResult : IResult {
    override fun isMaintenance(): Boolean {
        return false
    }

    override fun isSuccess(): Boolean {
        return true
    }

    override val code: String?
        get() = null
    override val msg: String?
        get() = null
}
