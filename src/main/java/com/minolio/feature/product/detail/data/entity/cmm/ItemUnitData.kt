/*
 * Response payload for item unit data, holding a nullable ItemUnit.
 */
package com.minolio.feature.product.detail.data.entity.cmm

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class ItemUnitData(
    val itemUnit: ItemUnit?
) {
}
