/*
 * Data class holding a nullable FilterUnitItemDiData, so equality and copy() work on that field.
 */
package com.minolio.feature.filter.detail.data.entity.unit.price

import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData as BaseFilterDetailItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class FilterDetailPriceDiData(val userMadeFilter: FilterUnitItemDiData?) : BaseFilterDetailItemDiData()
