/*
 * Response wrapper in which success means data is non-null, maintenance is never reported, and
 * code and msg start null.
 */
package com.minolio.configstatic.data.entity

import com.api.abcmm.result.IResult

data class ConfigStaticResult(
        val data: ConfigStaticDiData?
): IResult {
    override var code: String? = null
    override var msg: String? = null

    override fun isSuccess(): Boolean = data != null
    override fun isMaintenance(): Boolean = false
}
