/*
 * Events for a category view model: a plain data load, or loading one corner's items at a given
 * holder index.
 */
package com.minolio.feature.nontemplate.trip.category.viewmodel

import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import unnamed.HolderInfo

sealed interface CategoryEvent {
    data object LoadData : CategoryEvent
    data class LoadCornerItem(val data: TripTabCornr, val indexInfo: HolderInfo.IndexInfo) : CategoryEvent
}
