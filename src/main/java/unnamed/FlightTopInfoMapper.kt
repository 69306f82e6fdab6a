/*
 * Maps a flight top search entity to UI data. It returns null only when the background image, tab
 * list and search condition are all null; otherwise all three are copied as they are.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.flight.data.entity.top.FlightTopSearch

object FlightTopInfoMapper {
fun getFlightTopInfoSearchUiData(item: FlightTopSearch): FlightTopInfoSearchUiData? {
    if (item.mainBgImg == null && item.flightTabList == null && item.flightSearchCondition == null) {
        return null
    } else {
        return FlightTopInfoSearchUiData(
            item.mainBgImg,
            item.flightTabList,
            item.flightSearchCondition
        )
    }
}
}
