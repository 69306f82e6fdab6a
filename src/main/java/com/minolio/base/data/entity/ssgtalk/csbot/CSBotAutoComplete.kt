package com.minolio.base.data.entity.ssgtalk.csbot

/**
 * One suggestion of the CS chatbot autocomplete: the suggested text and the ranges of it that
 * match the typed query (indexes as the bot sends them, as strings).
 */
class CSBotAutoComplete {
    val autoCompleteText: String? = null
    val emphasisList: List<Emphasis>? = null

    class Emphasis {
        val startIndex: String? = null
        val endIndex: String? = null
    }
}
