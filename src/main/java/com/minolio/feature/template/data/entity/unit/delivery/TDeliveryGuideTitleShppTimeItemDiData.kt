/*
 * Holds one entry of the shppTimeList in TDeliveryGuideTitleDiData.
 */
package com.minolio.feature.template.data.entity.unit.delivery

/**
 * Every field is a nullable string: first and second message parts with Color and NoColor
 * variants, plus colour codes, link, image and title fields.
 */
data class TDeliveryGuideTitleShppTimeItemDiData(
    val msgColorFirst: String?,
    val msgNoColorFirst: String?,
    val msgColorSecond: String?,
    val msgNoColorSecond: String?,
    val shppTime: String?,
    val siteNo: String?,
    val lnkdUrl: String?,
    val msgColrCdVal: String?,
    val bakgrndColrCdVal: String?,
    val imgUrl: String?,
    val shppTypeNm: String?,
    val title: String?,

    )
