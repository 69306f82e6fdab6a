/*
 * Carries one nullable ClientModuleBannerList as a module item, with the same single field as
 * ImgBanrDiData.
 */
package com.minolio.feature.category.module.data.entity.unit.imgtagbanr

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

/**
 * Generated equals and copy consider banr only.
 */
data class ImgTagBanrDiData(
    val banr: ClientModuleBannerList?
) : BaseClientModuleItemDiData()
