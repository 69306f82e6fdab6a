/*
 * Binds the planshop unit to TripUnitDiData, with HotelPlanshopInnerDiData as its payload type.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

class HotelPlanshopDiData : TripUnitDiData<HotelPlanshopInnerDiData>()
