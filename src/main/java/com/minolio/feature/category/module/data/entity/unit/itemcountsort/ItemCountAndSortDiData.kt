/*
 * Groups a nullable item count, a text and a list of FilterUnitItemDiData entries into one module
 * item.
 */
package com.minolio.feature.category.module.data.entity.unit.itemcountsort

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import java.util.ArrayList

/**
 * Every field is nullable, so a missing itemCount stays null rather than becoming zero.
 */
data class ItemCountAndSortDiData(
    val itemCount: Int?,
    val text: String?,
    val sortFilterList: ArrayList<FilterUnitItemDiData>?
) : BaseClientModuleItemDiData()
