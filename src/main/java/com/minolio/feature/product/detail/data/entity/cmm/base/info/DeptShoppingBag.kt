package com.minolio.feature.product.detail.data.entity.cmm.base.info

/**
 * 쇼핑백
 *
 * @property title 타이틀
 * @property imgUrl 쇼핑백 이미지 URL
 * @property url 쇼핑백 링크 URL
 * @property htmlMsg 쇼핑백 안내 텍스트
 */
data class DeptShoppingBag(
    val title: String?,
    val imgUrl: String?,
    val url: String?,
    val htmlMsg: String?,
)
