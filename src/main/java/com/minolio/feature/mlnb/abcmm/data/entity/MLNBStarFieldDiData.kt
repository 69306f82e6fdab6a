/*
 * Holds a display category name and a nullable list of banner entries.
 */
package com.minolio.feature.mlnb.abcmm.data.entity

import com.minolio.base.data.entity.BannerList

import java.util.ArrayList

data class MLNBStarFieldDiData(
    val dispCtgNm: String?,
    val tgtStoreList: ArrayList<BannerList>?,
)
