package com.minolio.base.data.entity.ssgtalk.csbot

import com.minolio.base.data.entity.result.CSBotResult

/**
 * Reply of the CS chatbot greeting request. The greeting itself arrives in the chat channel, so
 * result_data is not read.
 */
class CSBotGreetingMessageResult : CSBotResult<Any>()
