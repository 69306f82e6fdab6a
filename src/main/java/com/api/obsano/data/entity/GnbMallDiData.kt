package com.api.obsano.data.entity

import com.minolio.feature.template.data.entity.unit.delivery.TEmDeliveryWidgetContentDiData

/**
 * GNB 정보
 * 계열사 정보: familyMallList
 */
data class GnbMallDiData(
        val deliveryWidgetTimetable: ArrayList<TEmDeliveryWidgetContentDiData>?,
        val familyMallListTitle: String?,
        val familyMallList: ArrayList<FamilyMallDiData>?,
        val mallList: ArrayList<MallDiData>?
)
