/*
 * Category unit subtype holding recommended display categories and a count, both nullable, so
 * either may be absent from the parsed reply.
 */
package com.minolio.feature.filter.detail.front.data.entity.unit.category

import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

import java.util.ArrayList

data class FilterDetailFrontCategoryDiData(
    val recomDispCategoryList: ArrayList<FilterUnitItemDiData>?,
    val count: Int?
) : BaseFilterDetailFrontItemDiData()
