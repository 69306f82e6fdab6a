package com.minolio.feature.product.detail.data.entity.cmm.base.info

/**
 * 선물하기 이미지
 *
 * @property imgUrl 이미지 URL
 * @property rplcTextNm 선물하기 이미지 대체 텍스트명
 */
data class GiftImage(
    val imgUrl: String?,
    val rplcTextNm: String?
)
