/*
 * Holds the flight tabs and search condition, plus a background image set separately.
 */
package com.minolio.feature.nontemplate.trip.flight.data.entity.top

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripTab
import java.util.ArrayList

data class FlightTopSearch(
    val flightTabList: ArrayList<TripTab>?,
    val flightSearchCondition: FlightSearchCondition?,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var mainBgImg: MainBgImg? = null
}
