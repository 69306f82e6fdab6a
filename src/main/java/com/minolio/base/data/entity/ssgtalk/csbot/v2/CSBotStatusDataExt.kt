package com.minolio.base.data.entity.ssgtalk.csbot.v2

import com.environs.SsgApplication
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotMenuListData
import kr.co.minolio.R

/**
 * Turns this status into the shown "end the counselor talk" status: its link button sends the
 * close command ("Z") back to the bot, the same answer the app sends when the user closes the talk.
 */
fun CSBotStatusData.toCloseHappyTalk(): CSBotStatusData {
    val closeText = SsgApplication.getContext().getString(R.string.talk_csbot_close)
    visibility = "Y"
    text = closeText
    linkButton = CSBotMenuListData(closeText, "link", "", closeText, "Z", "{\"version\": 2.0}")
    return this
}
