package com.minolio.base.data.entity.ssgtalk.csbot

/**
 * A menu or link button the bot offers. When tapped it is sent back as the user's answer, so every
 * field is kept as the bot wrote it.
 */
data class CSBotMenuListData(
    /** 버튼 문구 */
    val title: String?,
    /** 버튼 타입 (link ...) */
    val type: String?,
    /** 이동 URL */
    val linkUrl: String?,
    /** 선택 시 전송할 메시지 */
    val message: String?,
    /** 명령 타입 */
    val command: String?,
    /** 추가 파라미터(JSON) */
    val params: String?
)
