/*
 * Special-store corner item with a link URL, several image, text and video banner lists,
 * display-category details, a type, and a banner name and description, all nullable.
 */
package com.minolio.feature.specialstore.abcmm.data.entity

import com.api.banner.data.entity.BannerList

data class CornrDataItemDiData(
    val url: String?,
    val imageBanr: BannerList?,
    val textBanr: BannerList?,
    val textBanr1: BannerList?,
    val textBanr2: BannerList?,
    val textBanr3: BannerList?,
    val vodBanr: BannerList?,
    val dispCtgId: String?,
    val dispCtgNm: String?,
    val dispCtgLinkUrl: String?,
    val type: String?,
    val banrNm: String?,
    val banrDesc: String?,
) : CornrSetItemUnitDiData()
