package com.minolio.feature.nontemplate.trip.flight.data.entity.myinfobtn

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

/* 마이 버튼 */
class FlightMyInfoBtnDiData : TripUnitDiData<FlightMyInfoBtnList>() {
}
