package com.minolio.feature.product.detail.data.entity.cmm.base.info

/**
 * 상품고시정보
 *
 * @property title 타이틀
 * @property layerUrl 레이어 URL
 * @property infoTxt 정보텍스트
 */
data class CmmTxtInfo(
    val title: String?,
    val layerUrl: String?,
    val infoTxt: String?
)
