/*
 * Models a recommended-item unit with a title, help message and item list, and resets adIdx on its
 * items once parsing finishes.
 */
package com.minolio.feature.search.home.keyin.module.data.entity.unit.recomitem

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class KeyInRecomItemDiData(
    val title: String?,
    val itemList: ArrayList<ClientModuleItemUnit>?,
    val helpMsg: String?
) : BaseClientModuleItemDiData() {

    override fun onAfterParsed() {
        // Every non-null item gets an empty adIdx; a null list is left as it is.
        itemList?.forEach { item -> item?.let { it.adIdx = "" } }
    }
}
