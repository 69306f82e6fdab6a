/*
 * Holds one hero banner: PC and mobile image and text-image URLs, link type, id and target,
 * margins as strings, and position flags; every field is nullable.
 */
package com.minolio.feature.nontemplate.starfield.home.data.entity

data class HeroBannerDiData(
    val offlineStrId: String?,
    val sfBanrId: String?,
    val sfBanrNm: String?,
    val pcImgUrl: String?,
    val pcTextImgUrl: String?,
    val mobilImgUrl: String?,
    val mobilTextImgUrl: String?,
    val sfBanrLinkTypeCd: String?,
    val sfBanrLinkId: String?,
    val sfBanrLink: String?,
    val xMargin: String?,
    val yMargin: String?,

    val isBackgroudImage: Boolean?,
    val isLastBanner: Boolean?,
    val bannerPos : Int?,
)
