package com.minolio.feature.nontemplate.trip.popular.viewmodel

import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import unnamed.HolderInfo.IndexInfo

/**
 * Work the trip popular view model queues on its intent channel.
 */
sealed class TripPopularIntent {

    /** Loads the popular main with the default tab. */
    data object LoadData : TripPopularIntent()

    /** Reloads the content below the text tab row at [indexInfo] for the tab [tabId]. */
    class LoadDataByTextTab(val tabId: String?, val indexInfo: IndexInfo) : TripPopularIntent()

    /** Loads the items of the wheel tab tapped at [indexInfo], filtered by [filterId] when given. */
    class LoadCornerItem(
        val selectedWheelTab: TripTabCornr,
        val indexInfo: IndexInfo,
        val filterId: String?
    ) : TripPopularIntent()
}
