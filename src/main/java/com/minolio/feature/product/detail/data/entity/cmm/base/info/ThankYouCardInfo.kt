/*
 * Pairs a nullable card message with a nullable card URL as one value.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.info

data class ThankYouCardInfo(
    val cardMsg: String?,
    val cardUrl: String?
)
