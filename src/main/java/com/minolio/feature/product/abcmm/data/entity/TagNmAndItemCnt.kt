package com.minolio.feature.product.abcmm.data.entity

/**
 * @property txt 태그명
 * @property cnt 상품갯수
 */
data class TagNmAndItemCnt(
    val txt: String?, // 태그명
    val cnt: String?  // 해당 태그 상품 갯수
)
