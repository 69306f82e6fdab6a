package unnamed

import com.minolio.feature.flightsearch.presentation.unit.topinfo.util.FlightJourneyView

/**
 * Clicks on one journey row of FlightJourneyView, reported with the row's journey index; the
 * plane button passes the row itself so departure and arrival can be swapped.
 */
interface FlightJourneyEventListener {
    fun onClickDel(journeyIdx: Int)

    fun onClickDparCity(journeyIdx: Int)

    fun onClickArvlCity(journeyIdx: Int)

    fun onClickDparCalendar(journeyIdx: Int)

    fun onClickArvlCalendar(journeyIdx: Int)

    fun onchangeCity(jIdx: FlightJourneyView)
}
