package com.minolio.feature.nontemplate.planshopdetail.data.entity

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripHotelItemDiData

/**
 * hasNext is kept as a nullable String, not a Boolean, so callers compare its text.
 */
data class PlanShopItemInfo(
    val dispCmptId: String?,        // 전시코너 ID
    val cornrSetId: String?,        // 코너 set ID
    val cornrSetDivCd: String?,     // 코너 셋 구분 코드
    val repAplSiteNo: String?,      // 대표 적용 사이트 번호
    val hasNext: String?,           // 다음 정보 있는지
    val itemList: ArrayList<TripHotelItemDiData>?
)
