package com.minolio.feature.product.detail.data.entity.cmm.store

/**
 * Every field is nullable, so callers null-check each one, including couponInfo.
 */
data class SellerCoupon(
    val promInfoTxt: String?, //프로모션 정보
    val storeInfoTxt: String?, //쿠폰 정보
    val couponInfo: SellerCouponInfo?
)
