/*
 * Fixes TripUnitDiData's type argument to HotelSearchBannerInnerDiData, and its empty body adds
 * nothing.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

class HotelSearchBannerDiData : TripUnitDiData<HotelSearchBannerInnerDiData>() {
}
