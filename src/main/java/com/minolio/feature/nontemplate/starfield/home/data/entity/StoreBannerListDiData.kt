/*
 * Groups the img, title and desc lists of BannerList for a store; each list is a nullable
 * ArrayList.
 */
package com.minolio.feature.nontemplate.starfield.home.data.entity

import com.api.banner.data.entity.BannerList

data class StoreBannerListDiData(
    val img: ArrayList<BannerList>?,
    val title: ArrayList<BannerList>?,
    val desc: ArrayList<BannerList>?
)
