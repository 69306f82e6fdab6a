/*
 * One plan shop entry that pairs a nullable ItemUnit list with a nullable BannerList.
 */
package com.minolio.feature.nontemplate.trip.planshop.data.entity

import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class TripPlanShopItemList(
    val itemList: ArrayList<ItemUnit>?,
    val planshop: BannerList?
)
