/*
 * Carries one nullable title string, maiTitleNm1, for a title unit module item.
 */
package com.minolio.feature.filter.detail.abcmm.data.entity.unit.titleunit

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class TitleUnitDiData(
    val maiTitleNm1: String?,
) : BaseClientModuleItemDiData()
