/*
 * Carries a price filter's title, value, activation flag and min/max price keys, all as strings.
 */
package com.minolio.base.data.entity.varialbletemplate

data class PriceFilter(
    val activated: String,
    val maxPriceKey: String,
    val minPriceKey: String,
    val title: String,
    val value: String
)
