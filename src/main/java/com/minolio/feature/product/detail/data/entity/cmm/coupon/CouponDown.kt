package com.minolio.feature.product.detail.data.entity.cmm.coupon

/**
 * 쿠폰다운로드
 */
data class CouponDown(
    val message: String?,
    val code: String?,
    val callbackUrl: String?,
)
