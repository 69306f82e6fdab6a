/*
 * Carries one coupon entry of a post as plain data, with no logic of its own.
 */
package com.minolio.base.data.entity.openmarket

/**
 * Every field is a nullable String, so callers must null-check each value and parse any numeric
 * text themselves.
 */
data class PostCoupon(
    val promId: String?,
    val offerId: String?,
    val offerDtlSeq: String?,
    val offerNm: String?,
    val cuponKindDispTitle: String?,
    val prvdPrftVal: String?,
    val prvdPrftUnit: String?,
    val offerAplCritnDispTitle: String?,
    val promEnfcDtsDispTitle: String?,
    val cuponUrl: String?,
    val endCupon: String?,
    val likeCouponTypeCd: String?, // like coupon type
    val likeCouponValue: String?, // like coupon
    val brandStoreLikeCoupon: String?
)
