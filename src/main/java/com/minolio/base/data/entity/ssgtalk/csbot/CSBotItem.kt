package com.minolio.base.data.entity.ssgtalk.csbot

import com.sendbird.android.BaseMessage

/**
 * One entry of the CS bot chat list, built from a SendBird message. The fields stay mutable
 * because a locally sent item is updated in place with the values the server returns.
 */
open class CSBotItem(
    /** 전송 상태 */
    var transState: Int,
    var customType: String?,
    /** 생성 시각(ms) */
    var createdAt: Long,
    var message: String?,
    var baseMessage: BaseMessage?
) {
    /** 메시지 타입. 0 is a message that is not shown; the list drops such items. */
    var type: Int = 0

    /** 전송 결과: 0 sent, 1 failed, 2 upload started again. */
    var status: Int = 0

    /** The message's JSON data, read into the type of its kind; null for list-only entries. */
    var data: CSBotData<*>? = null
}
