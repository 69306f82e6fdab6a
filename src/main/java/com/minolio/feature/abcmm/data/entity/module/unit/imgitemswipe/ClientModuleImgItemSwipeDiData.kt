/*
 * Holds a swipeable image module's items, title, link, more-data layer and display settings, and
 * blanks each item's adIdx in its onAfterParsed override.
 */
package com.minolio.feature.abcmm.data.entity.module.unit.imgitemswipe

import com.minolio.feature.abcmm.data.entity.collection.CollectionLayerDiData
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class ClientModuleImgItemSwipeDiData(
    val displayItemTopArea: Boolean?,
    val maxCountWithMore: Int?,
    val dataList: ArrayList<ClientModuleItemUnit>?,
    var moreData: CollectionLayerDiData?,
    val titleName: String?,
    val linkUrl: String?
) : BaseClientModuleItemDiData() {
    override fun onAfterParsed() {
        // A null list is skipped entirely, and the safe call also skips null entries.
        dataList?.forEach {
            it?.adIdx = ""
        }
    }
}
