/*
 * Pairs a nullable ClientModuleBannerList with badge text and colour strings for one module item.
 */
package com.minolio.feature.search.result.data.entity.unit.multibanr

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

/**
 * Every field may be null.
 */
data class MultiBanrDiData(
    val banrData: ClientModuleBannerList?,
    val badgeColor: String?,
    val textColor: String?,
    val badgeText: String?
) : BaseClientModuleItemDiData()
