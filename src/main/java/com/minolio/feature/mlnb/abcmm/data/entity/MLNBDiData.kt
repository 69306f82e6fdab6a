/*
 * Groups the sections of one combined result: tabs, categories, services, a banner block and three
 * plain banner lists, each nullable.
 */
package com.minolio.feature.mlnb.abcmm.data.entity

import com.api.banner.data.entity.BannerList

data class MLNBDiData(
    val tabList: MLNBTabDiData?,
    val ctgList: MLNBCategoryDiData?,
    val tripList: ArrayList<BannerList>?,
    val serviceList: ArrayList<MLNBServiceDiData>?,
    val banrList: MLNBBannerDiData?,
    val shopBannerList: ArrayList<BannerList>?,
    val themeRecommandList: ArrayList<BannerList>?
)
