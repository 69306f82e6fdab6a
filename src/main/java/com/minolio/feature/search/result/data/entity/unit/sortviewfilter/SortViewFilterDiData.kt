/*
 * Carries sort filter options as FilterUnitItemDiData entries for one module item.
 */
package com.minolio.feature.search.result.data.entity.unit.sortviewfilter

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import java.util.ArrayList

/**
 * Mirrors SearchPropertyFilterDiData's list shape.
 */
data class SortViewFilterDiData(
    val sortFilterList: ArrayList<FilterUnitItemDiData>?
) : BaseClientModuleItemDiData()
