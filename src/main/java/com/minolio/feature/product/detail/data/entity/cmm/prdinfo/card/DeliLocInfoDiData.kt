/*
 * Immutable holder of nullable strings for a location entry: its type, name and info with their
 * colours, plus a link's text, colour and URL.
 */
package com.minolio.feature.product.detail.data.entity.cmm.prdinfo.card

data class DeliLocInfoDiData(
    val type: String?,
    val locNm: String?,
    val locInfo: String?,
    val nmColor: String?,
    val infoColor: String?,
    val linkTxt: String?,
    val linkTxtColor: String?,
    val linkUrl: String?,
)
