package com.minolio.feature.product.abcmm.data.entity

/**
 * All fields are nullable, and recomAttrPer arrives as text, so parse it before doing arithmetic.
 */
data class ReviewAttrInfo(
    val recomAttrGrpNm: String?,         // 추천항목
    val recomAttrNm: String?,            // 추천항목 이름
    val recomAttrPer: String?            // 추천항목 퍼샌트
)
