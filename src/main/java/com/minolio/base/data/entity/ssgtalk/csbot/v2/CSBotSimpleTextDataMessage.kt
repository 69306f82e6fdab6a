/*
 * Wraps a nullable CSBotTextMsg as the msg of an ICSBotMessageMsg.
 */
package com.minolio.base.data.entity.ssgtalk.csbot.v2

data class CSBotSimpleTextDataMessage(override val msg: CSBotTextMsg?) :
    ICSBotMessageMsg
