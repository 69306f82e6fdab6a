/*
 * Wraps a mutable, ordered ArrayList of BenefitComponentInfo entries.
 */
package com.minolio.feature.product.unit.data.entity

import java.util.ArrayList

data class PriceInfoBenefitSet(
    val orderList: ArrayList<BenefitComponentInfo>,
)
