/*
 * Wraps a payment response for IResult: code and msg pass resCd and resMsg through unchanged,
 * nulls included.
 */
package com.api.abcmm.result

import java.util.ArrayList

data class PayResult(
    val resCd: String?,
    val resMsg: String?,
    val rstCnt: String?,
    val insCnt: String?,
    val updCnt: String?,
    val delCnt: String?,
    val resUrl: String?,
    val resItemList: ArrayList<PayResultItemDiData?>?,
    val groceryCurrentQty: Int? = null

) : IResult {
    override val code: String?
        get() = resCd

    override val msg: String?
        get() = resMsg

    override fun isMaintenance(): Boolean = "9000" == resCd

    /**
     * Success needs resCd to be exactly "0000", so a null resCd fails.
     */
    override fun isSuccess(): Boolean = "0000" == resCd
}
