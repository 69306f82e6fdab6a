/*
 * Groups a store's values in one data class of read-only properties: ids and titles, mobile
 * options, like and share info, filter settings, the prior, current, sub, sibling and tree menu
 * items, a banner list and a redirect URL.
 */
package com.minolio.feature.brandstore.abcmm.data.entity

import com.api.banner.data.entity.BannerList
import com.api.like.data.LikeInfo
import com.api.share.ShareInfoDiData

/**
 * Every property is nullable, so readers must handle absent values, and copy() shares the same
 * menu lists rather than duplicating them.
 */
data class BrandStoreDiData(
    val spcshopId: String?,
    val spcshopNm: String?,
    val spcshopDivCd: String?,
    val gnbTitle: String?,
    val siteNo: String?,
    val mobileOption: BrandStoreMobileOptionDiData?,
    val clipInfo: LikeInfo?,
    val shareInfo: ShareInfoDiData?,
    val useBrandFilter: Boolean?,
    val filterSiteNo: String?,
    val menuPrior: BrandStoreMenuItemDiData?,
    val menuCurrent: BrandStoreMenuItemDiData?,
    val menuSub: ArrayList<BrandStoreMenuItemDiData>?,
    val menuSibling: ArrayList<BrandStoreMenuItemDiData>?,
    val menuTree: ArrayList<BrandStoreMenuItemDiData>?,
    val holidaySubTitleBanner: BannerList?,
    val redirectUrl: String?,
)
