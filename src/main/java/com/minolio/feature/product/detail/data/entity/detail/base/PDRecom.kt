package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * 상품평 추천 정보
 *
 * @property recomAvgscr 추천 평균 점수
 */
data class PDRecom(
    val recomAvgscr: String? = null,
)
