/*
 * Holds category filter data as a client module item: a recommended display category list, a count
 * and the main entry list, each of them nullable.
 */
package com.minolio.feature.filter.detail.abcmm.data.entity.unit.categoryfilter

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class CategoryFilterDiData(
    val recomDispCategoryList: ArrayList<FilterUnitItemDiData>?,
    val count: Int?,
    val dataList: ArrayList<FilterUnitItemDiData>?
) : BaseClientModuleItemDiData()
