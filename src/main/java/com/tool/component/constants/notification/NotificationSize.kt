package com.tool.component.constants.notification

import androidx.annotation.Keep

/**
 * 알림 크기 타입
 * suppress는 이넘클래스가 getter 처리 모두 해둠. lint에러 무시 처리
 */
@Keep
@Suppress("EnumEntryName")
internal enum class NotificationSize(val size : Float) {
    /**
     * SM is half of LG: 8 against 16.
     */
    SM(8f),
    LG(16f)
}
