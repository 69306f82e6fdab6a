/*
 * Fixes TripUnitDiData's type parameter to TripTabItem and adds no members of its own.
 */
package com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

class TripTabItemDiData : TripUnitDiData<TripTabItem>() {
}
