/*
 * Chat item for an event list message. It forwards its message fields unchanged to
 * CSBotUserMessageItem and holds three nullable callbacks for banner, product and more taps, which
 * stay null until something assigns them.
 */
package com.minolio.base.data.entity.ssgtalk.csbot.v2.usermessageitems

import com.sendbird.android.BaseMessage
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotEventListData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotMenuListData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem

class CSBotEventListUserMessageItem(
    userId: String,
    transState: Int,
    customType: String?,
    createdAt: Long,
    message: String?,
    baseMessage: BaseMessage?
) :
    CSBotUserMessageItem(userId, transState, customType, createdAt, message, baseMessage) {

    /**
     * Receives only a String from the tapped banner.
     */
    var onClickEventBanner: ((String) -> Unit)? = null

    /**
     * Receives the item, the tapped event product data, an Int and the menu button.
     */
    var onClickEventListListener: ((CSBotItem, CSBotEventListData.EventProductListData, Int, CSBotMenuListData) -> Unit)? =
        null

    var onClickEventMoreListener: ((String, CSBotEventListData.EventProductListData) -> Unit)? =
        null
}
