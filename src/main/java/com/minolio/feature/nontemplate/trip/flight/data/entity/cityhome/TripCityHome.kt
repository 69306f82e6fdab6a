/*
 * Pairs an optional BannerList title with an optional list of CityHome entries.
 */
package com.minolio.feature.nontemplate.trip.flight.data.entity.cityhome

import com.api.banner.data.entity.BannerList
import java.util.ArrayList

data class TripCityHome(
    val cityHomeTitle: BannerList?,
    val cityHomeList: ArrayList<CityHome>?
)
