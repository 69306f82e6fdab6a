/*
 * Carries a highlighted title unit's nullable text, colour and link fields.
 */
package com.minolio.feature.search.result.data.entity.unit.highlighttitleunit

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

/**
 * Not a data class, so equality is by reference.
 */
class HighlightTitleUnitDiData (
    val maiTitleNm1: String?,
    val highlightText: String?,
    val highlightColor: String?,
    val linkUrl: String?,
    val moreBtnText: String?
) : BaseClientModuleItemDiData()
