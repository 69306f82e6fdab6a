package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * Both URLs default to null, so either may be absent and callers must null-check.
 */
data class AjaxUrl(
    val imgMpngBanrTagUrl : String? = null // 혜택 이미지 호출
    ,val advertCpcItemListUrl : String? = null // 광고 상품 호출
)
