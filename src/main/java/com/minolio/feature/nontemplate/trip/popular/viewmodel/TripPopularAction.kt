/*
 * Closed set of three actions; because it is sealed, an exhaustive when over it must handle each
 * one.
 */
package com.minolio.feature.nontemplate.trip.popular.viewmodel

import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import unnamed.HolderInfo

sealed interface TripPopularAction {
    data object LoadData : TripPopularAction

    /**
     * Carries the selected corner tab and an index; filterId may be null.
     */
    data class LoadCornerItem(
        val selectedWheelTab: TripTabCornr,
        val indexInfo: HolderInfo.IndexInfo,
        val filterId: String?,
    ) : TripPopularAction

    data class LoadDataByTextTab(
        val tabId: String?,
        val indexInfo: HolderInfo.IndexInfo,
    ) : TripPopularAction
}
