package com.minolio.base.data.entity.ssgtalk.csbot

/** The data of a user's text or button answer to the bot. */
class CSBotReturnData(message: BotMessage?) : CSBotData<BotMessage>(message)
