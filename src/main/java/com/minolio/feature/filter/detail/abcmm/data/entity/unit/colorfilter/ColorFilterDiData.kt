/*
 * Holds the color filter entries as a client module item; dataList is nullable, so callers must
 * handle null.
 */
package com.minolio.feature.filter.detail.abcmm.data.entity.unit.colorfilter

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class ColorFilterDiData(
    val dataList: ArrayList<FilterUnitItemDiData>?
) : BaseClientModuleItemDiData()
