/*
 * Pairs a nullable title with a nullable URL; neither has a default, so both must be passed.
 */
package com.minolio.feature.product.detail.data.entity.cmm.store

data class BestSeller(
    val title: String?,
    val popUrl: String?
)
