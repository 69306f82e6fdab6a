/*
 * Holds a tag's display text and its replacement text, both nullable.
 */
package com.minolio.base.data.entity.ssgtalk.csbot

data class CSBotEventUnitTagUIData(
    val text: String?,
    val rplcTxt: String?
)
