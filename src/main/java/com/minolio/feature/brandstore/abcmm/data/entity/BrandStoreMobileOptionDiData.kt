/*
 * Carries a brand store's mobile display settings, such as background, logo images and search and
 * lnb colors, as plain strings with no logic of its own.
 */
package com.minolio.feature.brandstore.abcmm.data.entity

/**
 * Every field is nullable, so callers must handle any absent setting themselves.
 */
data class BrandStoreMobileOptionDiData(
    val bg: String?,
    val iconType: String?,
    val logoImg: String?,
    val blossomEnlargeImg: String?,
    val blossomStressImg: String?,
    val blossomStressImgSize: String?,
    val searchColorType: String?,
    val searchColor: String?,
    val mainUrl: String?,
    val itemImgType: String?,
    val lnbLogoImg: String?,
    val lnbHeaderLineColor: String?,
    val lnbTitleBgColor: String?,
    val lnbTitleTextColor: String?
)
