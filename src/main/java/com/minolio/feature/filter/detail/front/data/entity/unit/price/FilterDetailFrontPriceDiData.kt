/*
 * Price unit subtype holding one nullable userMadeFilter entry, which reuses the shared
 * FilterUnitItemDiData shape.
 */
package com.minolio.feature.filter.detail.front.data.entity.unit.price

import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class FilterDetailFrontPriceDiData(
    val userMadeFilter: FilterUnitItemDiData?
) : BaseFilterDetailFrontItemDiData()
