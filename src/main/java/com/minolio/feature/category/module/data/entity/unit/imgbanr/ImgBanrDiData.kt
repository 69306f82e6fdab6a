/*
 * Carries one nullable ClientModuleBannerList as a BaseClientModuleItemDiData module item.
 */
package com.minolio.feature.category.module.data.entity.unit.imgbanr

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

/**
 * Generated equals, hashCode and copy consider banr only.
 */
data class ImgBanrDiData(
    val banr: ClientModuleBannerList?
) : BaseClientModuleItemDiData()
