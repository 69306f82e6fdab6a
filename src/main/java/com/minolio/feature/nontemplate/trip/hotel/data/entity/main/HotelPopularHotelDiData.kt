/*
 * Binds the popular hotel unit to TripUnitDiData, with PopularHotelDiData as its payload type.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

class HotelPopularHotelDiData : TripUnitDiData<PopularHotelDiData>()
