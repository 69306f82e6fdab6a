/*
 * Pairs a required filter type with three lists of ModuleFilterData for option, sort and benefit
 * filters, each null unless supplied.
 */
package com.minolio.feature.search.data.entity

import com.minolio.feature.comm.data.entity.ModuleFilterData
import java.util.ArrayList

data class OptionFilter(
    val filterType: String,
    val optionFilterList: ArrayList<ModuleFilterData>? = null,
    val sortFilterList: ArrayList<ModuleFilterData>? = null,
    val benefitList: ArrayList<ModuleFilterData>? = null
)
