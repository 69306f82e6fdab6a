package com.minolio.base.data.entity.ssgtalk.csbot

/**
 * Buttons shown under the newest bot message only. Any list may be missing.
 */
data class CSBotButtonUIData(
    /** 다이얼로그 버튼 */
    val dialogButtonList: List<CSBotMenuListData>?,
    /** 도움말 버튼 */
    val helpButtonList: List<CSBotMenuListData>?,
    /** 좋아요/싫어요 버튼 */
    val likeDislikeButtons: List<CSBotMenuListData>?
)
