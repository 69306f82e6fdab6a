/*
 * Holds one search ranking row, with three non-null string fields.
 */
package com.minolio.feature.search.data.entity.unit.srchranking

data class SrchRankingItemDiData(
    val vrbRankg: String,
    val srchwd: String,
    val bestRankg: String

)
