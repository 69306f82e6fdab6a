package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * 보낼날짜
 */
data class PDHopeShppList(
    /**
     * 근무일 여부
     */
    val workingDayYn: String?,

    /**
     * 일자
     */
    val dt: String?,

    /**
     * 포맷일자
     */
    val fmtDt: String?
)
