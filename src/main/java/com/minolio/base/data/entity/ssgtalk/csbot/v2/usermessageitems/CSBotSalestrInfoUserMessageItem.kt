/*
 * Chat item that forwards its message fields unchanged to CSBotUserMessageItem and adds one
 * nullable link-button callback, null until assigned.
 */
package com.minolio.base.data.entity.ssgtalk.csbot.v2.usermessageitems

import com.sendbird.android.BaseMessage
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem

class CSBotSalestrInfoUserMessageItem(
    userId: String,
    transState: Int,
    customType: String?,
    createdAt: Long,
    message: String?,
    baseMessage: BaseMessage?
) :
    CSBotUserMessageItem(userId, transState, customType, createdAt, message, baseMessage) {

    /**
     * Receives the item and an Int.
     */
    var onClickSalestrInfoLinkButton: ((CSBotItem, Int) -> Unit)? = null

}
