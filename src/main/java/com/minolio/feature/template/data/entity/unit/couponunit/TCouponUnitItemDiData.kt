/*
 * Describes one coupon entry as nullable strings, so any field may be absent and callers must
 * check for null.
 */
package com.minolio.feature.template.data.entity.unit.couponunit

/**
 * Every field, even ones like maxDcVal or clipCheckYn, is a String; nothing here parses or checks
 * their format.
 */
data class TCouponUnitItemDiData(
    val promId: String?,
    val offerId: String?,
    val offerDtlSeq: String?,
    val offerNm: String?,
    val cuponKindDispTitle: String?,
    val prvdPrftVal: String?,
    val prvdPrftUnit: String?,
    val offerAplCritnDispTitle: String?,
    val promEnfcDtsDispTitle: String?,
    val maxDcVal: String?,
    val newCouponUrl: String?,
    val endCupon: String?,
    val likeCouponTypeCd: String?,
    val likeCouponValue: String?,
    val brandStoreLikeCoupon: String?,
    val clipCheckYn: String?
)
