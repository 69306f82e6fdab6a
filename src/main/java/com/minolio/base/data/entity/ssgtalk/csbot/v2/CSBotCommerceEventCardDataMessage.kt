package com.minolio.base.data.entity.ssgtalk.csbot.v2

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * The body of a commerce event card: the events (and products to show with them, if any), the
 * texts above each list, the promotion id and the card's message type.
 */
class CSBotCommerceEventCardDataMessage(
    val showableProduct: List<ItemUnit>?,
    val eventList: List<CSBotCommerceEventData>?,
    val showableProductMessage: String?,
    val eventListMessage: String?,
    val promId: String?,
    val type: String?
)
