/*
 * Bundles two FilterUnitItemDiData lists, CMSwipeFilterFilterTypeDiData entries, a sticky flag and
 * a URL into one BaseClientModuleItemDiData subtype.
 */
package com.minolio.feature.category.module.data.entity.unit.swipefilter

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import java.util.ArrayList

/**
 * Every field is nullable with no default, so each must be passed, possibly as null.
 */
data class CMSwipeFilterDiData(
    val shppTypeFilter: ArrayList<FilterUnitItemDiData>?,
    val itemTypeFilter: ArrayList<FilterUnitItemDiData>?,
    val filterList: ArrayList<CMSwipeFilterFilterTypeDiData>?,
    val isSticky: Boolean?,
    val dtlUrl: String?,
): BaseClientModuleItemDiData()
