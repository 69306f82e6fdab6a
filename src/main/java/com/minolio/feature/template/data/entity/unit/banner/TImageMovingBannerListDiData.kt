/*
 * Holds one moving-image banner entry's size value and image width and height as strings,
 * extending BannerList.
 */
package com.minolio.feature.template.data.entity.unit.banner

import com.api.banner.data.entity.BannerList

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the three constructor properties.
 */
@Parcelize
data class TImageMovingBannerListDiData(
    val addBanrSizVal: String?,
    //이미지 너비값
    val addBanrImgWidth: String?,
    //이미지 높이값
    val addBanrImgHeight: String?,
) : BannerList()
