/*
 * Holds one coupon's display and issuance details as an immutable value; every field is a nullable
 * string, amounts and quantities included.
 */
package com.minolio.feature.product.detail.data.entity.cmm.coupon

/**
 * As a data class, equality and copy cover all fields.
 */
data class CouponInfoItem(
    // 쿠폰명
    val dcTitle: String?,
    // 유효기간
    val dcDate: String?,
    // 할인금액or할인율
    val dcValue: String?,
    val dcType: String?,
    val dcMsg: String?,
    val couponUrl: String?,
    val offerId: String?,
    val offerDtlSeq: String?,
    val siteNo: String?,
    // 발행 수량
    val wantedCpnQty: String?,
    val url: String?,
    // 최대 할인 금액
    val maxDcVal: String?,
    val cpnEapsnIssueLimitQty: String?,
    val type: String?
)
