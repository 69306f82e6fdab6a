package com.minolio.ssgtalk.data.entity

/**
 * How many SSG Talk messages the member has not read yet.
 */
data class SsgTalkUnreadMessageCountDiData(
    val unreadMessageCount: Int = 0,
)
