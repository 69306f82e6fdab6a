package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * 상품 요약 정보
 */
data class ItemBriefInfo(
    val title: String?,
    val msg: String?,
)
