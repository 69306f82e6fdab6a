package com.minolio.feature.nontemplate.trip.flight.data.entity.planshop

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

/* 기획전 */
class TripPlanShopDiData : TripUnitDiData<TripPlanShop>()
