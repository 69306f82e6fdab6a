package com.minolio.base.data.entity.ssgtalk.csbot

/**
 * The body of a message the user sends back to the bot: its kind ("plainText", "appCustom",
 * "product" ...) and, for an answer given with a button, that button.
 */
open class BotMessage @JvmOverloads constructor(
    val customType: String?,
    val buttons: CSBotReturnButtonsData? = null
)
