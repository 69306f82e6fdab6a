/*
 * Success only when resultCode is "0000"; a null code or message is returned as an empty string.
 */
package com.evtelin.advert.data.entity

import com.minolio.base.data.entity.result.IResult

data class AdvertiseLogResult(
    val resultCode: String?,
    val resultMsg: String?
) : IResult {

    override fun isMaintenance(): Boolean = false

    override fun getCode(): String = resultCode ?: ""

    override fun isSuccess(): Boolean = resultCode == "0000"

    override fun getMsg(): String = resultMsg ?: ""
}
