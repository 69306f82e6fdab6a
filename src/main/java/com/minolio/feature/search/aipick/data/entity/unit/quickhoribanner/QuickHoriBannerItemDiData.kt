/*
 * One banner entry with id, name, image and link URLs, modelInfo and unitInx, all nullable.
 */
package com.minolio.feature.search.aipick.data.entity.unit.quickhoribanner

data class QuickHoriBannerItemDiData(
    val id : String?,
    val name : String?,
    val imgUrl : String?,
    val linkUrl : String?,
    val modelInfo : String?,
    val unitInx : Int?
)
