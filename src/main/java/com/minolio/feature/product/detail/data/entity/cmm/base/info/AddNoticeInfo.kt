package com.minolio.feature.product.detail.data.entity.cmm.base.info

/**
 * 추가정보
 *
 * @property title 추가정보 타이틀
 * @property url 추가정보 딥링크
 * @property htmlMsg 추가정보 상품 제한사항
 */
data class AddNoticeInfo(
    val title: String?,
    val url: String?,
    val htmlMsg: String?
)
