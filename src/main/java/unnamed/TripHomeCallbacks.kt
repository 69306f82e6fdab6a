/*
 * Declares trip home click handlers on top of TripSearchCallback, passing HolderInfo.IndexInfo to
 * each except the popular-trip handler.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr

import java.util.ArrayList

interface TripHomeCallbacks : TripSearchCallback {
    fun onMoreClicked(data: HotelMoreUiData, indexInfo: HolderInfo.IndexInfo)
    fun onPopularHotelClicked(id: String, indexInfo: HolderInfo.IndexInfo)
    override fun onClickTripWheelTab(tab: TripTabCornr, indexInfo: HolderInfo.IndexInfo, tabType: String?)
    /**
     * Instead of an index, the implementer gets updateHolder to send a new HotelPopularTripUiData
     * back to the holder.
     */
    fun onPopularTripMoreClicked(
        apiData: ApiData,
        updateHolder: ParamFunction<HotelPopularTripUiData, Unit>
    )
    override val recentlySearchData: ArrayList<*>?

}
