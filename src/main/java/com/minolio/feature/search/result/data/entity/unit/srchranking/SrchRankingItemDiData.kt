/*
 * One ranking entry, with a search word, ranks kept as text, and a nullable unit index.
 */
package com.minolio.feature.search.result.data.entity.unit.srchranking

data class SrchRankingItemDiData(
    val vrbRankg: String?,
    val srchwd: String?,
    val bestRankg: String?,
    val unitInx: Int?,
)
