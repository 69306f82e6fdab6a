package com.minolio.feature.nontemplate.trip.category.viewmodel

import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import unnamed.HolderInfo

/**
 * Work the trip category view model queues on its intent channel.
 */
sealed class TripCategoryIntent {

    /** Loads the category main (package or activity). */
    data object LoadData : TripCategoryIntent()

    /** Loads the items of the wheel tab tapped in the section at [indexInfo]. */
    class LoadCornerItem(val data: TripTabCornr, val indexInfo: HolderInfo.IndexInfo) : TripCategoryIntent()
}
