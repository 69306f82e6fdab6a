/*
 * Chat item for a category message. It passes its six message fields unchanged to
 * CSBotUserMessageItem and adds two nullable click callbacks that a view can set and the item
 * carries.
 */
package com.minolio.base.data.entity.ssgtalk.csbot.v2.usermessageitems

import com.sendbird.android.BaseMessage
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotCategoryMenuListData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotMainCategoryListData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem

class CSBotCategoryUserMessageItem(
    userId: String,
    transState: Int,
    customType: String?,
    createdAt: Long,
    message: String?,
    baseMessage: BaseMessage?
) :
    CSBotUserMessageItem(userId, transState, customType, createdAt, message, baseMessage) {

    /**
     * Null until assigned. It receives the item, the tapped main category entry and an Int.
     */
    var onClickCategoryButton: ((CSBotItem, CSBotMainCategoryListData, Int) -> Unit)? = null
    /**
     * Same shape as onClickCategoryButton, but it receives a CSBotCategoryMenuListData instead of
     * the main category entry.
     */
    var onClickCategoryMenuButton: ((CSBotItem, CSBotCategoryMenuListData, Int) -> Unit)? = null

}
