/*
 * Groups an optional BannerList title with an optional list of ItemUnit entries, so readers must
 * check both for null.
 */
package com.minolio.feature.nontemplate.trip.flight.data.entity.item

import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList

data class TripItem(
    val itemCornrTitle: BannerList?,
    val itemCornrList: ArrayList<ItemUnit>?
)
