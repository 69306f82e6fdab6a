package com.minolio.base.data.entity.ssgtalk.csbot.v2

/**
 * Data of the second version of bot messages: besides the body they set the user's keypad and
 * the status bar above the input (counselor connection and the like).
 */
interface CSBotV2I<T> {
    val keypad: CSBotKeypadData?
    var status: CSBotStatusData?
}
