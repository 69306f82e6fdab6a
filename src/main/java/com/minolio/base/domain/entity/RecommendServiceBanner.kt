/*
 * Holds a required title name and a nullable banner list.
 */
package com.minolio.base.domain.entity

import com.minolio.base.data.entity.BannerList
import java.util.ArrayList

data class RecommendServiceBanner(
    val titleNm : String,
    val banrList : ArrayList<BannerList>?)
