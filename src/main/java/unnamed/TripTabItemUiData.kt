/*
 * Trip tab items with optional filter data; selectedItem rescans the list on each read for the
 * first item whose chkYn passes isTrueY.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr

data class TripTabItemUiData(val tabItemList: ArrayList<TripTabCornr>, val filterData: TripStayTypeFilterUiData? = null) {
    val selectedItem: TripTabCornr? get() = tabItemList.find { it.chkYn.isTrueY() }
    var pType: Int = 100
    var hotelType: String = ""
}
