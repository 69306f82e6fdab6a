package com.minolio.ssgtalk.data.entity

/**
 * The member's SSG Talk link: the talk id and whether talk pushes reach this device.
 */
data class SsgTalkInitDiData(
    val talkId: String? = null,
    val isEnabledPushNotification: Boolean = false,
)
