/*
 * Holds a unit height and a background color, both as unparsed nullable strings, in a
 * BaseClientModuleItemDiData subtype.
 */
package com.minolio.feature.abcmm.data.entity.module.unit.separatorunit

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class SeparatorUnitDiData(
    val unitHeight: String?,
    val backgroundColor: String?
) : BaseClientModuleItemDiData()
