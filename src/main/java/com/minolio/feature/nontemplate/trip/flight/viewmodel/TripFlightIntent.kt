package com.minolio.feature.nontemplate.trip.flight.viewmodel

import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import unnamed.HolderInfo
import unnamed.TripSpecialPlanShopMoreUiData

/**
 * Work the trip flight view model queues on its intent channel.
 */
sealed class TripFlightIntent {

    /** Loads the flight main. */
    data object LoadFlightData : TripFlightIntent()

    /** Loads the items of the wheel tab tapped in the section at [indexInfo]. */
    class LoadCornerItem(val data: TripTabCornr, val indexInfo: HolderInfo.IndexInfo) : TripFlightIntent()

    /** Loads the next page of the special plan shops after the more unit at [indexInfo]. */
    class LoadSpecialPlanShopMore(
        val data: TripSpecialPlanShopMoreUiData,
        val indexInfo: HolderInfo.IndexInfo
    ) : TripFlightIntent()
}
