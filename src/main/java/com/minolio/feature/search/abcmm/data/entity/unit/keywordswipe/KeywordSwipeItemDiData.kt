/*
 * Value entry of a keyword swipe: keyword, moreUrl and unitInx, all nullable and compared field by
 * field.
 */
package com.minolio.feature.search.abcmm.data.entity.unit.keywordswipe

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class KeywordSwipeItemDiData(
    val keyword: String?,
    val moreUrl: String?,
    val unitInx: Int?
)
