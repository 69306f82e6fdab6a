package com.minolio.feature.product.detail.data.entity.detail.base

//스페셜
data class SpcShopInfo(
    val spcShopIcon: String?,
    val spcShopNm: String?,
    val spcShopUrl: String?,
)
