/*
 * Has the same seven nullable String fields as BigEventFloatingInfoItem, yet stays a distinct
 * type.
 */
package com.minolio.base.data.entity.launch

data class SeasonCornrDataInfoItem(
    val siteNo: String?,
    val floatingStrtDts: String?,
    val floatingEndDts: String?,
    val linkUrl: String?,
    val banrId: String?,
    val banrImgNm: String?,
    val banrRplcText: String?
)
