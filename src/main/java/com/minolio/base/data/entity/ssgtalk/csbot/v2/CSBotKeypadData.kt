package com.minolio.base.data.entity.ssgtalk.csbot.v2

/**
 * How a bot message sets the user's input: [mode] is the input type and [visibility] "Y" shows
 * the keyboard, any other value hides it. An empty value leaves that setting as it is.
 */
class CSBotKeypadData(
    val mode: String? = null,
    val visibility: String? = null
)
