/*
 * Wraps a nullable list of GiftBanrItemDiData entries as one client module item.
 */
package com.minolio.feature.search.result.data.entity.unit.giftbanr

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class GiftBanrDiData(
    val giftBanrList: ArrayList<GiftBanrItemDiData>?
) : BaseClientModuleItemDiData()
