package com.minolio.base.data.entity.ssgtalk.csbot.v2

/**
 * A bot message whose body is a single text message, which may be missing.
 */
interface ICSBotMessageMsg {
    val msg: CSBotTextMsg?
}
