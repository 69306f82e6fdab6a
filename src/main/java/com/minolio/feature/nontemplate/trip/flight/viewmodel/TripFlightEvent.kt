/*
 * A closed set of events, so a when over them can be exhaustive: one plain load request, and two
 * item loads that each pair a payload with its HolderInfo.IndexInfo.
 */
package com.minolio.feature.nontemplate.trip.flight.viewmodel

import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import unnamed.HolderInfo
import unnamed.TripSpecialPlanShopMoreUiData

sealed interface TripFlightEvent {
    data object LoadData : TripFlightEvent
    data class LoadCornerItem(
        val data: TripTabCornr,
        val indexInfo: HolderInfo.IndexInfo
    ) : TripFlightEvent
    data class LoadSpecialPlanShopMore(
        val data : TripSpecialPlanShopMoreUiData,
        val indexInfo: HolderInfo.IndexInfo
    ) : TripFlightEvent
}
