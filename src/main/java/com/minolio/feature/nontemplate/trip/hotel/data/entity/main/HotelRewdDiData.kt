/*
 * Fixes TripUnitDiData's type argument to HotelRewdInnerDiData, adding no members.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

class HotelRewdDiData : TripUnitDiData<HotelRewdInnerDiData>()
