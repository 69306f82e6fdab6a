package com.minolio.feature.product.abcmm.data.entity

/**
 * @property spclMallItemNm 특수몰 상품명
 */
data class SpclMallItemStatus(
    val spclMallItemNm: String?
)
