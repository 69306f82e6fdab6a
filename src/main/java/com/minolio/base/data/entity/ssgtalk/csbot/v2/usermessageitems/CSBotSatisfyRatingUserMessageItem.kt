/*
 * Chat item for a satisfaction rating message. It forwards its message fields unchanged to
 * CSBotUserMessageItem and adds one nullable callback.
 */
package com.minolio.base.data.entity.ssgtalk.csbot.v2.usermessageitems

import com.sendbird.android.BaseMessage
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotSatisfyRatingMessageData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem

class CSBotSatisfyRatingUserMessageItem(
    userId: String,
    transState: Int,
    customType: String?,
    createdAt: Long,
    message: String?,
    baseMessage: BaseMessage?
) :
    CSBotUserMessageItem(userId, transState, customType, createdAt, message, baseMessage) {

    /**
     * Stays null until assigned. It receives the item and the chosen SatisfyRatingData.
     */
    var onClickSatisfyRatingButton: ((CSBotItem, CSBotSatisfyRatingMessageData.SatisfyRatingData) -> Unit)? =
        null
}
