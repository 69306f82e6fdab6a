/*
 * Handles one incoming message while holding the view model's mutex, so it cannot overlap other
 * code that holds the same lock. If parsing yields items, it updates the counselor time, posts the
 * items to the message LiveData with load type 5, and clears the channel's unread entry.
 */
package com.minolio.base.presentation.csbot.vm

import com.sendbird.android.BaseMessage
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItemListEvent
import com.minolio.base.data.entity.ssgtalk.event.TalkMessageEvent
import kotlinx.coroutines.sync.withLock
import unnamed.TalkUnreadChecker
import unnamed.HappyTalkCounselorManager as TalkUtil
import unnamed.CSBotLogUtil.csbotFunctionLog

class ReceivedMessageHandler(private val model: CSChatViewModel, private val message: BaseMessage) {
    suspend fun handle() {
        model.mutex.withLock {
            csbotFunctionLog("received: coroutine mutex in lock")
            model.parseMessage(arrayListOf(message), 5)?.let {
                // If parsing yields nothing, the LiveData and the unread state are left as they
                // are.
                if (it.isNotEmpty()) {
                    TalkUtil.updateHappyTalkTime(model.groupChannel, it)
                    model._messageListLiveData.value = CSBotItemListEvent(it, 5)
                    TalkUnreadChecker.getInstance().removeMessage(TalkMessageEvent(model.groupChannel))
                }
            }
            csbotFunctionLog("received: coroutine mutex out lock")
        }
    }
}
