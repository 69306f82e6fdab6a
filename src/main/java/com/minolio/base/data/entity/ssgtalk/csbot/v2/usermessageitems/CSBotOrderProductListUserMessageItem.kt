/*
 * Chat item for order product lists. It passes its message fields unchanged to
 * CSBotUserMessageItem and holds four nullable click callbacks, each null until assigned.
 */
package com.minolio.base.data.entity.ssgtalk.csbot.v2.usermessageitems

import com.sendbird.android.BaseMessage
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotMenuListData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotOrderProductListData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotProductListData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem

class CSBotOrderProductListUserMessageItem(
    userId: String,
    transState: Int,
    customType: String?,
    createdAt: Long,
    message: String?,
    baseMessage: BaseMessage?
) :
    CSBotUserMessageItem(userId, transState, customType, createdAt, message, baseMessage) {

    var onClickOrderDetail: ((String) -> Unit)? = null
    /**
     * Shares its signature with onClickOrderItemProductItemButton. Both take the item, the order
     * data, an Int and the tapped menu button.
     */
    var onClickOrderListProductItemButton: ((CSBotItem, CSBotOrderProductListData, Int, CSBotMenuListData) -> Unit)? =
        null
    var onClickOrderItemProductItemButton: ((CSBotItem, CSBotOrderProductListData, Int, CSBotMenuListData) -> Unit)? =
        null

    /**
     * Unlike the other callbacks, this one takes the order data nested in CSBotProductListData.
     */
    var onClickOrderMore: ((String, CSBotProductListData.OrderProductListData) -> Unit)? = null
}
