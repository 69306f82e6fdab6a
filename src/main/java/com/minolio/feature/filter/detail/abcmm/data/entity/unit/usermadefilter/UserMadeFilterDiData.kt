/*
 * Carries a single nullable filter item, not a list, for a user-made filter module item.
 */
package com.minolio.feature.filter.detail.abcmm.data.entity.unit.usermadefilter

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class UserMadeFilterDiData(
    val data: FilterUnitItemDiData?,
) : BaseClientModuleItemDiData()
