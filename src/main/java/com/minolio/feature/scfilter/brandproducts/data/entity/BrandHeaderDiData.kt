/*
 * Holds a brand page header: the brand's details, the current category, the priorCtgInfos and
 * siblingCtgList category lists, and optional like, share and banner data. Extending
 * BaseClientModuleItemDiData lets it sit in a module's data list.
 */
package com.minolio.feature.scfilter.brandproducts.data.entity

import com.api.banner.data.entity.BannerList
import com.api.like.data.LikeInfo
import com.api.share.ShareInfoDiData
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

data class BrandHeaderDiData(
    val brandInfo: BrandInfoDiData,
    val currDispCtg: DisplayCategoryItemDiData?,
    val priorCtgInfos: ArrayList<DisplayCategoryItemDiData>?,
    val siblingCtgList: ArrayList<DisplayCategoryItemDiData>?,
    val brandPathUrl: String?,
    val clipInfo: LikeInfo?,
    val shareInfo: ShareInfoDiData?,
    val imgBanr: BannerList?,
) : BaseClientModuleItemDiData()
