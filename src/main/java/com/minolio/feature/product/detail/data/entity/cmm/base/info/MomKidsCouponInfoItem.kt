/*
 * Carries nine nullable String fields without default values, so every one must be passed, even as
 * null, when constructing.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.info

data class MomKidsCouponInfoItem(
    val joinUrl: String?,
    val dcValue: String?,
    val dcType: String?,
    val dcMsg : String?,
    val couponUrl : String?,
    val offerId : String?,
    val offerDtlSeq : String?,
    val siteNo : String?,
    val wantedCpnQty : String?
)
