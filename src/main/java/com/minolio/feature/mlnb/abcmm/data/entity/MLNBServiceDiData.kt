/*
 * Holds one service section as an immutable data class: its key, title, banner list, delivery-time
 * widget list and linked URL.
 */
package com.minolio.feature.mlnb.abcmm.data.entity

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.delivery.TEmDeliveryWidgetContentDiData
import java.util.ArrayList

/**
 * Every field is nullable, so readers must null-check each one.
 */
data class MLNBServiceDiData(
    /** 키 값 */
    val key: String?,

    /** 타이틀 명 */
    val titleNm: String?,

    /** 배너 리스트 */
    val banrList: ArrayList<BannerList>?,

    val shppTimeList: ArrayList<TEmDeliveryWidgetContentDiData>?,

    /** 링크드 Url */
    val lnkdUrl: String?,
)
