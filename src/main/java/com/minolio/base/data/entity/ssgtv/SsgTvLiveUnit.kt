/*
 * Immutable holder for one live block: every property is nullable, so a missing field stays null,
 * and brocInfoList carries the SsgTvBrocInfo entries.
 */
package com.minolio.base.data.entity.ssgtv

data class SsgTvLiveUnit(
    val liveLogoImg: String?,
    val liveLogoImgRplcTextNm: String?,
    val liveThemeBgImg: String?,
    val liveThemeBgImgRplcTextNm: String?,
    val liveThemeMainTitle: String?,
    val liveThemeSubTitle: String?,
    val otherContentUrl: String?,
    val excludebrocDispCtgId: String?,
    val ssgLiveAllUrl: String?,
    val brocInfoList: ArrayList<SsgTvBrocInfo>?,
    val tareaCd: String?
)
