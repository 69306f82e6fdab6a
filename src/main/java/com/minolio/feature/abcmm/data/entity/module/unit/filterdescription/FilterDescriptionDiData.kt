/*
 * Adds nullable text and btnTitle to the shared unit fields; data-class equality compares only
 * these two.
 */
package com.minolio.feature.abcmm.data.entity.module.unit.filterdescription

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class FilterDescriptionDiData(
    val text: String?,
    val btnTitle: String?
) : BaseClientModuleItemDiData()
