/*
 * Wraps an optional list of BannerList entries, and the list itself may be null.
 */
package com.minolio.feature.nontemplate.trip.flight.data.entity.linebanner

import com.api.banner.data.entity.BannerList
import java.util.ArrayList

data class TripSearchBoxLineBanr(
    val searchBoxLineBanrList: ArrayList<BannerList>?
)
