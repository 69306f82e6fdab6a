/*
 * AI pick response payload: module items of mixed subtypes, plus moreUrl and hasNext, all
 * nullable.
 */
package com.minolio.feature.search.aipick.data.entity

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class AIPickDiData(
    val dataList : ArrayList<out BaseClientModuleItemDiData>?,
    val moreUrl : String?,
    val hasNext : Boolean?
)
