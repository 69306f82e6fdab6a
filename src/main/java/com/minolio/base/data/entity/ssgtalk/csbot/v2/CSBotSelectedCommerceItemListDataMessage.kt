package com.minolio.base.data.entity.ssgtalk.csbot.v2

import com.minolio.base.data.entity.ssgtalk.csbot.BotMessage
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotOrderProductListData

/**
 * The body of the user's answer with an order: the order's identifiers as the order list gave
 * them and the order's products.
 */
class CSBotSelectedCommerceItemListDataMessage(
    val type: String?,
    val orordNo: String?,
    val ordNo: String?,
    val orordItemSeqs: String?,
    val ordItemSeqs: String?,
    val orignOrordItemSeqs: String?,
    val orignOrdItemSeqs: String?,
    val ordItemCnt: String?,
    val shppNo: String?,
    val products: List<CSBotOrderProductListData>?,
    customType: String?
) : BotMessage(customType)
