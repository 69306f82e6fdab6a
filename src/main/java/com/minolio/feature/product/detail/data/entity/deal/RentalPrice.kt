/*
 * Pairs a rental price's display text with its sell price, both nullable strings.
 */
package com.minolio.feature.product.detail.data.entity.deal

data class RentalPrice(
    val prcText: String?,
    val sellprc: String?
)
