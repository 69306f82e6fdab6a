/*
 * Converts quick-search data into UI data by reusing the flight top-info mapper and wrapping its
 * result, or returns null when that mapper does.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.flight.data.entity.top.FlightTopSearch
import com.minolio.feature.nontemplate.trip.flight.data.entity.top.MainBgImg
import com.minolio.feature.search.result.data.entity.unit.flightquicksearch.FlightQuickSearchDiData

object FlightQuickSearchUiMapper {
    @JvmStatic
    fun getFlightQuickSearchUiData(data: FlightQuickSearchDiData): FlightQuickSearchUiData? {
        return FlightTopInfoMapper.getFlightTopInfoSearchUiData(
            FlightTopSearch(
                data.flightTabList,
                data.flightSearchCondition
            ).apply {
                // flightDefaultImg becomes the background image URL on the built FlightTopSearch.
                mainBgImg = MainBgImg(imgUrl = data.flightDefaultImg)
            }
        )?.let { FlightQuickSearchUiData(it) }
    }

}
