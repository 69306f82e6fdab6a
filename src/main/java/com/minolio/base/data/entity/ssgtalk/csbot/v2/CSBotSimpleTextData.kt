package com.minolio.base.data.entity.ssgtalk.csbot.v2

/** The data of a bot's text message (second version). */
class CSBotSimpleTextData(message: CSBotSimpleTextDataMessage?) :
    CSBotBaseData<CSBotSimpleTextDataMessage>(message), CSBotV2I<CSBotSimpleTextDataMessage> {
    override var keypad: CSBotKeypadData? = null
    override var status: CSBotStatusData? = null
}
