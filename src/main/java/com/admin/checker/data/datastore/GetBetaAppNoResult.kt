package com.admin.checker.data.datastore

import androidx.annotation.Keep
import com.minolio.base.data.entity.result.IResult

@Keep
data class GetBetaAppNoResult(
    val data: BetaAppNoResult,
):IResult {
    /**
     * Fixed values: every parsed response reports success, with no maintenance, code or message.
     */
    override val code: String? get() = null
    override val msg: String? get() = null
    override val isMaintenance: Boolean get() = false
    override val isSuccess: Boolean get() = true
}
