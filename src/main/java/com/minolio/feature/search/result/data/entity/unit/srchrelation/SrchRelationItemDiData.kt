/*
 * Holds one related search term, listed in SrchRelationDiData's srchrlList.
 */
package com.minolio.feature.search.result.data.entity.unit.srchrelation

data class SrchRelationItemDiData(
    val text: String?,
    val unitInx: Int?,
    val modelInfo: String?,
)
