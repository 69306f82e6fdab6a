/*
 * Holds a nullable list of BannerList entries as one category main banner payload.
 */
package com.minolio.feature.nontemplate.trip.category.data.entity.banner

import com.api.banner.data.entity.BannerList

data class CategoryMainBanr(
    val banrList: ArrayList<BannerList>?
)
