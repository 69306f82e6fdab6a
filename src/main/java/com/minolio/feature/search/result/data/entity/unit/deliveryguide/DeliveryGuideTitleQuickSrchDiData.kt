package com.minolio.feature.search.result.data.entity.unit.deliveryguide

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

// 배송안내(퀵서치)
data class DeliveryGuideTitleQuickSrchDiData(
    val salestrNm: String?, // 매장명
    val shppTitle: String?, // 배송 제목
    val shppTimeDesc: String?, // 배송시간 설명
    val shppTimeDescBold: String?, // 배송시간(굵기적용)
    val outShppcst: String?, // 외곽배송비
    val minOrderAmount: String?, // 최소주문금액
    val moreUrl: String? // 더보기 URL
) : BaseClientModuleItemDiData()
