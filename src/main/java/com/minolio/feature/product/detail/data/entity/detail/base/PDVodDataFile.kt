package com.minolio.feature.product.detail.data.entity.detail.base

//VOD Data
data class PDVodDataFile(
    val vodDataFileUrl: String?,
    val vodDataFileAdd1Url: String?,
    val vodDataFileAdd1ImgUrl: String?,
    val vodDataFileAdd2Url: String?,
    val vodDataFileAdd2ImgUrl: String?,
)
