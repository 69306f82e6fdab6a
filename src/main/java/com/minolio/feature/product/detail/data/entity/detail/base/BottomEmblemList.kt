package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * Every field is nullable with no default; the Yn flags are Strings, not Booleans.
 */
data class BottomEmblemList(
    val type: String?, // 엠블럼 타입
    val festaCd: String?, // 엠블럼 코드
    val festaText: String?, // 엠블럼 타이틀 노출 명
    val selverelDivision: String?,
    val tooltip: String?, // 툴팁 내용
    val tooltipDispYn: String?, // 툴팁 사용 여부
    val iconFirstDispYn: String?, // 엠블럼 아이콘 앞배치 여부
)
