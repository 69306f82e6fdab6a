package com.minolio.feature.nontemplate.trip.flight.data.entity.specialplanshop

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

/* 기획전 */
class TripSpecialPlanShopDiData : TripUnitDiData<TripSpecialPlanShop>() {
}
