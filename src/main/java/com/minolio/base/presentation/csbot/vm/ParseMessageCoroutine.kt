/*
 * Turns a batch of chat messages into CS bot items, lets the view model post-process them, then
 * returns the view model's date-ordered list for the load type.
 */
package com.minolio.base.presentation.csbot.vm

import com.sendbird.android.BaseMessage
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem
import com.minolio.base.presentation.ssgtalk.view.chat.TalkChatBaseFragment
import unnamed.createMessage
import unnamed.CSBotLogUtil.csbotFunctionLog

class ParseMessageCoroutine(private val loadType: Int, private val messages: List<BaseMessage>, private val model: CSChatViewModel) {
    suspend fun run(): ArrayList<CSBotItem> {
        csbotFunctionLog("parseMessage: loadType=${TalkChatBaseFragment.getLoadTypeName(loadType)}")
        val list = ArrayList<CSBotItem>()
        messages.forEach { message ->
            val msg = createMessage(model, message)
            // If createMessage returns null for a message, that message is dropped, so the list
            // can be shorter than the input.
            msg?.let { list.add(it) }
        }
        model.afterParseMessage(loadType, list)
        return model.getDateOrderedList(loadType, list)
    }
}
