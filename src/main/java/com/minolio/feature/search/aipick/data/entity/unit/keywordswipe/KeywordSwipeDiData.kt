package com.minolio.feature.search.aipick.data.entity.unit.keywordswipe

import androidx.annotation.Keep

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

import java.util.ArrayList

/**
 * Keyword swipe unit with a title and keyword list (the unit id comes from the base class). Every field may be null.
 */
@Keep
data class KeywordSwipeDiData(
    val keywordResults : ArrayList<KeywordSwipeItemDiData>?,
    val titleName : String?
) : BaseClientModuleItemDiData()
