package com.minolio.base.data.entity.ssgtalk.csbot.v2.usermessageitems

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.data.entity.ssgtalk.csbot.BotMessage
import unnamed.ListItem

/**
 * param: baseItemList
 * 직렬화하지 않고 로컬에서 따로 넣어둠
 */
class CSBotProductItemListMessage(
    val itemList: ArrayList<ItemUnit>?,
    val text: String?,
    @Transient var baseItemList: List<ListItem>?,
    customType: String?
) : BotMessage(customType) {

}
