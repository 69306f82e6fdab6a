/*
 * Wraps BetaAppNoResult as a response that always reports success, with no code, message or
 * maintenance state.
 */
package com.admin.checker.data.datastore

import androidx.annotation.Keep
import com.api.abcmm.result.IResult

@Keep
data class GetBetaAppNoResult(
    val data: BetaAppNoResult,
):IResult {
    override val code: String? get() = null
    override val msg: String? get() = null
    override fun isMaintenance(): Boolean = false
    override fun isSuccess(): Boolean = true
}
