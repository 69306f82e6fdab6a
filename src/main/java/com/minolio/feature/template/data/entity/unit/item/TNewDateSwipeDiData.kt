/*
 * Data item extending TCmmItemDiData with one nullable string field, bakgrndColrCdVal.
 */
package com.minolio.feature.template.data.entity.unit.item

data class TNewDateSwipeDiData(
    val bakgrndColrCdVal: String?,
): TCmmItemDiData()
