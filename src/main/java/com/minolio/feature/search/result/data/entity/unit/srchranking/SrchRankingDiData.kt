/*
 * Holds a real-time search ranking module: a nullable list of search-word entries and a maximum
 * count kept as text.
 */
package com.minolio.feature.search.result.data.entity.unit.srchranking

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class SrchRankingDiData(
    val rltimeSrchwdBestList: ArrayList<SrchRankingItemDiData>?,
    val maxCount: String?,
): BaseClientModuleItemDiData()
