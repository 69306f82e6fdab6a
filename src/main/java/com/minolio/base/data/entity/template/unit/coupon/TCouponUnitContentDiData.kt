/*
 * Flat record of one coupon unit whose fifteen fields are all nullable strings, so values such as
 * prvdPrftVal stay unparsed and unchecked here.
 */
package com.minolio.base.data.entity.template.unit.coupon

data class TCouponUnitContentDiData(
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
    val newCouponUrl: String?,
    val endCupon: String?,
    val likeCouponTypeCd: String?,
    val likeCouponValue: String?,
    val brandStoreLikeCoupon: String?
)
