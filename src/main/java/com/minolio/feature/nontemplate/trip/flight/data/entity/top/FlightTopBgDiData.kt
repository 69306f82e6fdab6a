/*
 * Holds the optional main background image for the flight top area.
 */
package com.minolio.feature.nontemplate.trip.flight.data.entity.top

data class FlightTopBgDiData(
    val mainBgImg: MainBgImg?
)
