/*
 * Maps a flight top search entity to UI data, or to null when its background image, tab list and
 * search condition are all null.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.flight.data.entity.top.FlightTopSearch

fun getFlightTopInfoSearchUiData(data: FlightTopSearch): FlightTopInfoSearchUiData? {
    return if (data.mainBgImg == null && data.flightTabList == null && data.flightSearchCondition == null) {
        return null
    } else {
        FlightTopInfoSearchUiData(
            data.mainBgImg,
            data.flightTabList,
            data.flightSearchCondition,
        )
    }
}
