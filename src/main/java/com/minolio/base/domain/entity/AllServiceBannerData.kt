/*
 * Pairs a required title name with a nullable list of banners.
 */
package com.minolio.base.domain.entity

import com.minolio.base.data.entity.BannerList
import java.util.ArrayList

data class AllServiceBannerData(
    val titleNm : String,
    val banrList : ArrayList<BannerList>?

)
