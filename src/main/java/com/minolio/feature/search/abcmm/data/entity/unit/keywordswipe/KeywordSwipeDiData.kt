/*
 * Module item pairing an optional title with a nullable list of keyword swipe entries; as a data
 * class, equality uses both fields.
 */
package com.minolio.feature.search.abcmm.data.entity.unit.keywordswipe

import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

@StabilityInferred(parameters = 0)
data class KeywordSwipeDiData(
    val keywordResults: ArrayList<KeywordSwipeItemDiData>?,
    val titleName: String?
): BaseClientModuleItemDiData()
