package com.minolio.base.data.entity.ssgtalk.csbot

/**
 * The data part of a CS bot chat message: its body ([message], typed by the kind of message) and
 * the sending side, which the app sets just before a user message goes out
 * ("APP : CUSTOMER_TO_CSBOT" or "APP : CUSTOMER_TO_HAPPYTALKBOT"). It travels as the JSON data of
 * the chat message.
 */
open class CSBotData<T>(var message: T?) {
    var device_type: String? = null
}
