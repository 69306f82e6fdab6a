/*
 * Extends TripSearchCallback with a click handler for the special plan shop more item and
 * redeclares its wheel-tab click and recent search data members.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr

interface TripPlanShopListener : TripSearchCallback{
    fun onClickSpecialPlanShopMore(data: TripSpecialPlanShopMoreUiData, indexInfo: HolderInfo.IndexInfo)
    override fun onClickTripWheelTab(tabCornr: TripTabCornr, indexInfo: HolderInfo.IndexInfo, touchCode: String?)
    override val recentlySearchData: ArrayList<*>?
}
