/*
 * Carries a nullable list of filter items for a select filter unit, as a client module item.
 */
package com.minolio.feature.filter.detail.abcmm.data.entity.unit.selectfilter

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class SelectFilterDiData(
    val dataList: ArrayList<FilterUnitItemDiData>?,
) : BaseClientModuleItemDiData()
