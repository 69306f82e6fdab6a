/*
 * Holds a floating filter module's filter unit items; the list itself may be null.
 */
package com.minolio.feature.abcmm.data.entity.module.unit.floatingfilter

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class FloatingFilterDiData(val floatingFilterList: ArrayList<FilterUnitItemDiData>?) : BaseClientModuleItemDiData()
