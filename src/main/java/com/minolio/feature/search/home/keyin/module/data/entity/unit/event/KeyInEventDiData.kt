/*
 * Describes an event unit: a title and the event entries listed under it, both nullable as parsed.
 */
package com.minolio.feature.search.home.keyin.module.data.entity.unit.event

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class KeyInEventDiData(
    val title: String?,
    val eventList: ArrayList<KeyInEventItemDiData>?
) : BaseClientModuleItemDiData() {

}
