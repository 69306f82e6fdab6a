/*
 * Groups the banner sections of the MLNB response; every field is nullable, so any section may be
 * absent.
 */
package com.minolio.feature.mlnb.abcmm.data.entity

import com.api.banner.data.entity.BannerList

data class MLNBBannerDiData(
    val bigEventBanner: MLNBBannerInnerDiData?,
    val specialBanner: MLNBSpecialBannerDiData?,
    val recommServiceBanner: MLNBBannerInnerDiData?,
    val allServiceBanner: MLNBBannerInnerDiData?,
    val shopBannerList: ArrayList<BannerList>?,
    val themeRecommandList: ArrayList<BannerList>?
)
