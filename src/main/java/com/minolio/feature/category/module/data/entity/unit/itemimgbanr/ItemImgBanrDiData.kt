/*
 * Carries one nullable ClientModuleBannerList plus a nullable fixedViewType string as one module
 * item.
 */
package com.minolio.feature.category.module.data.entity.unit.itemimgbanr

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

/**
 * fixedViewType is a plain String, so no set of allowed values is enforced here.
 */
data class ItemImgBanrDiData(
    val banr: ClientModuleBannerList?,
    val fixedViewType: String?
) : BaseClientModuleItemDiData()
