/*
 * Specializes TripUnitDiData with HotelSpecialPriceInnerDiData as its element type.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

class HotelSpecialPriceDiData : TripUnitDiData<HotelSpecialPriceInnerDiData>()
