/*
 * Holds the flight top area's data, each part nullable: background image, trip tab list and flight
 * search condition.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripTab
import com.minolio.feature.nontemplate.trip.flight.data.entity.top.FlightSearchCondition
import com.minolio.feature.nontemplate.trip.flight.data.entity.top.MainBgImg

data class FlightTopInfoSearchUiData(
    val mainBgImg: MainBgImg?,
    val tabDataList: ArrayList<TripTab>?,
    val flightSearchCondition: FlightSearchCondition?,
)
