package com.minolio.base.data.entity.ssgtalk.csbot.v2

import com.minolio.base.data.entity.ssgtalk.csbot.CSBotData

/** The data of the user's answer with an order, with the order's product count. */
class CSBotSelectedCommerceItemListData(
    val ordItemCnt: String?,
    message: CSBotSelectedCommerceItemListDataMessage?
) : CSBotData<CSBotSelectedCommerceItemListDataMessage>(message)
