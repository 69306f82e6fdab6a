/*
 * Builds TripTabItemUiData for flight, hotel wheel and popular trip tabs through one shared
 * helper, which yields null when the corner list is null or empty, so callers must handle a
 * missing tab.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripHotelPopuStayTypeDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import com.minolio.feature.nontemplate.trip.popular.data.entity.TripPopularMain

/**
 * The filter list may be null and is passed through the stay-type filter mapper. pType is set
 * after construction.
 */
private fun createTabItemUiData(dataList: ArrayList<TripTabCornr>?, pType: Int, filterList: ArrayList<TripHotelPopuStayTypeDiData>? = null): TripTabItemUiData? {
    return dataList?.takeIf { it.size > 0 }?.let {
        TripTabItemUiData(it, TripFilterMapper.getTripStayTypeFilterUiData(filterList)).apply {
            this.pType = pType
        }
    }
}

/**
 * pType defaults to 100 when the caller gives none.
 */
fun getFlightTabItemUiData(dataList: ArrayList<TripTabCornr>?, pType: Int = 100) = createTabItemUiData(dataList, pType)

/**
 * hotelType is set only when a tab was created; otherwise the result stays null.
 */
fun getHotelWheelTabItem(dataList: ArrayList<TripTabCornr>?, pType: Int, serverTypeId: String) =
    createTabItemUiData(dataList, pType)?.apply { this.hotelType = serverTypeId }

fun getTripWheelTabItemWithFilterUiData(data: TripPopularMain, pType: Int): TripTabItemUiData? {
    return createTabItemUiData(data.areaCornrList, pType, data.stayTypeList)
}
