/*
 * One event entry with its image and link URLs, title, unitId, unitInx and modelInfo, all
 * nullable.
 */
package com.minolio.feature.search.home.keyin.module.data.entity.unit.event

data class KeyInEventItemDiData(
    val unitId: String?,
    val imgUrl: String?,
    val linkUrl: String?,
    val title: String?,
    val unitInx: Int?,
    val modelInfo: String?
) {

}
