package com.minolio.feature.product.detail.data.entity.cmm.base.info

/**
 * 선물포장정보
 */
data class GiftPackInfo(
    val title: String?,
    val htmlMsg: String?,
    val msg: String?,
    val url: String?,
    val giftImgList: ArrayList<GiftImage>?,
)
