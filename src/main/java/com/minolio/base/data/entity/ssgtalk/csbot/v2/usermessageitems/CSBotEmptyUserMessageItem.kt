/*
 * Wraps a BaseMessage in a user message item with empty strings, a zero timestamp and transState
 * 1.
 */
package com.minolio.base.data.entity.ssgtalk.csbot.v2.usermessageitems

import com.sendbird.android.BaseMessage
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem

class CSBotEmptyUserMessageItem(baseMessage: BaseMessage) :
    CSBotUserMessageItem("", 1, "", 0L, "", baseMessage) {

}
