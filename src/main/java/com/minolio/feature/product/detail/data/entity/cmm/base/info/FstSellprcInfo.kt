package com.minolio.feature.product.detail.data.entity.cmm.base.info

/**
 * 첫판매가
 */
data class FstSellprcInfo(
    val title: String?,
    val fstSellprc: String?,
    val url: String?,
)
