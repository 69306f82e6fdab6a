package com.minolio.feature.product.detail.data.entity.cmm.base.info

/**
 * 배송 구분 배너
 *
 * @property deliTypeBanrImg 배송 구분 배너 이미지 URL
 */
data class DeliBanrInfo(
    val deliTypeBanrImg: String?
)
