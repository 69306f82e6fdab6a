/*
 * Wraps the beta version payload under a data key as an IResult that always reports success and
 * never maintenance, with null code and message.
 */
package com.admin.feature.checker.data.datastore

import androidx.annotation.Keep
import com.api.abcmm.result.IResult

@Keep
data class GetBetaAppNoResult(
    val data: BetaAppNoResult
) : IResult {
    override val code: String? = null
    override val msg: String? = null
    override fun isSuccess(): Boolean { return true }
    override fun isMaintenance(): Boolean { return false }
}
