package com.minolio.base.data.entity.ssgtalk.csbot

/**
 * An order entry of the order product list message: one ordered product (item, option, quantity
 * and amount as the order API sends them).
 */
class CSBotOrderProductListData {
    val itemId: String? = null
    val itemNm: String? = null
    val itemImgUrl: String? = null
    val uitemNm: String? = null
    val ordQty: String? = null
    val ordAmt: String? = null

    /** The amount with thousands separators ("12,900"), set for display; not part of the JSON. */
    @Transient
    var amountText: String? = null
}
