package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * 임직원 할인 안내. An empty msg means no discount is shown; url opens the guide when present.
 */
data class PDEmplDiscountInfo(
    val msg: String?,
    val url: String?,
)
