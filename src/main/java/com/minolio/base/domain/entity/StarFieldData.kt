/*
 * Pairs the dispCtgNm string with a nullable list of banner entries.
 */
package com.minolio.base.domain.entity

import com.minolio.base.data.entity.BannerList

data class StarFieldData(
    val dispCtgNm           : String
    , val tgtStoreList      : ArrayList<BannerList>?
)
