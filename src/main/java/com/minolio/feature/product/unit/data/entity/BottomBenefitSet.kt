/*
 * Holds an ordered, mutable list of benefit component entries.
 */
package com.minolio.feature.product.unit.data.entity

import java.util.ArrayList

data class BottomBenefitSet (
    val orderList : ArrayList<BenefitComponentInfo>
)
