/*
 * Carries a nullable list of filter items and a fixed-width flag for a text filter unit module
 * item.
 */
package com.minolio.feature.filter.detail.abcmm.data.entity.unit.textfilter

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class TextFilterDiData(
    val dataList: ArrayList<FilterUnitItemDiData>?,
    val isFixedWidth: Boolean,
) : BaseClientModuleItemDiData()
