package com.minolio.feature.product.detail.data.entity.cmm.base.info

/**
 * 결제혜택 정보
 *
 * @property title 타이틀
 * @property layerUrl 레이어 URL
 * @property infoTxt 정보텍스트
 * @property infoImgUrl 정보이미지
 * @property layerImgUrl 레이어 이미지
 */
data class DescInfoItem(
    val title: String?,
    val layerUrl: String?,
    val infoTxt: String?,
    val infoImgUrl: String?,
    val layerImgUrl: String?
)
