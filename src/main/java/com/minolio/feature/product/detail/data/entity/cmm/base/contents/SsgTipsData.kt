package com.minolio.feature.product.detail.data.entity.cmm.base.contents

/**
 * SSG 상품 Tip
 *
 * @property title 타이틀
 * @property subTitle 서브 타이틀
 * @property cntt 상품 Tip HTML 이미지 (HTML)
 */
data class SsgTipsData(
    val title: String?,
    val subTitle: String?,
    val cntt: String?,
    val dataTypeCd: String?,
    val dataFileNm: String?,
    val rplcTextNm: String?,
    val vodThumbImg: String?
)
