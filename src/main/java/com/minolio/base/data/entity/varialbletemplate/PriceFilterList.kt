/*
 * Holds PriceFilter entries as a list, with price keys, optional prices and left/right indices.
 */
package com.minolio.base.data.entity.varialbletemplate

import java.util.ArrayList

/**
 * The generated equals and hashCode compare only the six constructor properties, not the list
 * elements.
 */
data class PriceFilterList(
    val maxPriceKey: String,
    val minPriceKey: String,
    var maxPrice: String? = null,
    var minPrice: String? = null,
    var leftIndex : Int = 0,
    var rightIndex: Int = 5
) : ArrayList<PriceFilter>()
