package com.minolio.feature.product.abcmm.data.entity

/**
 * Every field is nullable, so any of them may be missing from the response.
 */
data class ItemAddInfo(
    val addInfoCode: String?,           // 부가정보아이콘코드
    val dispTxt: String?,               // 전시노출 문구
    val infoTxt: String?                // 정보성 문구
)
