/*
 * Wraps a single nullable ClientModuleBannerList, not a list, as a BaseClientModuleItemDiData
 * subtype.
 */
package com.minolio.feature.category.module.data.entity.unit.vodbanr

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class VodBanrDiData(
    val vod: ClientModuleBannerList?
): BaseClientModuleItemDiData()
