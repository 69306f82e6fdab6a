/*
 * Nullable keyword tab entry with a link and a unit index.
 */
package com.minolio.feature.search.aipick.data.entity.unit.keywordswipe

import androidx.annotation.Keep

@Keep
data class KeywordSwipeItemDiData(
    val keyword : String?,
    val moreUrl : String?,
    val unitInx : Int?
)
