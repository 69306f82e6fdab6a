/*
 * Holds optional coupon info text and an optional URL, both nullable.
 */
package com.minolio.feature.product.detail.data.entity.cmm.store

data class SellerCouponInfo(
    val infoTxt: String?,
    val url: String?
)
