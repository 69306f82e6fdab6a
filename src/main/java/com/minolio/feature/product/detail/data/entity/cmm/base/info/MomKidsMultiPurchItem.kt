/*
 * Holds dcTitle, joinUrl and dcMsg, each a nullable String without default.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.info

data class MomKidsMultiPurchItem(
    val dcTitle: String?,
    val joinUrl: String?,
    val dcMsg: String?
)
