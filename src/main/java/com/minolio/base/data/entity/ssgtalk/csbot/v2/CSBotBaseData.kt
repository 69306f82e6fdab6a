package com.minolio.base.data.entity.ssgtalk.csbot.v2

import com.minolio.base.data.entity.ssgtalk.csbot.CSBotData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotMenuListData

/**
 * The data of a bot message with buttons: dialog buttons, help buttons and the like/dislike
 * buttons. Only the newest bot message shows them.
 */
open class CSBotBaseData<T>(message: T?) : CSBotData<T>(message) {
    var dialogHelpButtons: List<CSBotMenuListData>? = null
    var helpButtons: List<CSBotMenuListData>? = null
    var likeDislikeButtons: List<CSBotMenuListData>? = null
}
