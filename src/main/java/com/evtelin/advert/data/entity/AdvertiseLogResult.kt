package com.evtelin.advert.data.entity

import com.minolio.base.data.entity.result.IResult

data class AdvertiseLogResult(
    val resultCode: String?,
    val resultMsg: String?
) : IResult {

    /**
     * This response never signals maintenance.
     */
    override val isMaintenance: Boolean
        get() = false

    override val code: String
        get() = resultCode ?: ""

    /**
     * Only the exact code "0000" counts as success. A null code fails and reads as "".
     */
    override val isSuccess: Boolean
        get() = resultCode == "0000"

    override val msg: String
        get() = resultMsg ?: ""
}
