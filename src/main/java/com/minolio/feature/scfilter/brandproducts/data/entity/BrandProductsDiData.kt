/*
 * Holds nullable display data: a title, site and category identifiers, a linked URL, like and
 * share info, totals, item detail, image and video banner lists, sibling, prior and display
 * category entries, and a nested item payload. Every field can be null, so each one must be
 * checked before use.
 */
package com.minolio.feature.scfilter.brandproducts.data.entity

import com.api.banner.data.entity.BannerList
import com.api.like.data.LikeInfo
import com.api.share.ShareInfoDiData
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.legacy.data.entity.ItemDtl
import com.minolio.feature.legacy.data.entity.Total

data class BrandProductsDiData(
    val title: String?,
    val siteNo: String?,
    val dispCtgLvl: String?,
    val dispCtgNm: String?,
    val lnkdUrl: String?,
    val clipInfo: LikeInfo?,
    val shareInfo: ShareInfoDiData?,
    val total: Total?,
    val itemDtl: ItemDtl?,
    val commImgMap: BannerList?,
    val commVodMap: BannerList?,
    val siblingCtgList: ArrayList<DisplayCategoryItemDiData>?,
    val priorCtgInfo: DisplayCategoryItemDiData?,
    val dispCtgList: ArrayList<DisplayCategoryItemDiData>?,
    val item: BrandProductsItemDiData?
)
