package com.minolio.feature.product.detail.data.entity.cmm

/**
 * 라이브 정보와 연관된 클래스입니다.
 */
data class LiveInfo (
    val liveCntt1 : String?,
    val liveCntt2 : String?
)
