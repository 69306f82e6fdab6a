/*
 * Holds seven nullable String fields, so values such as floatingStrtDts stay unparsed text here.
 */
package com.minolio.base.data.entity.launch

data class BigEventFloatingInfoItem(
    val siteNo: String?,
    val floatingStrtDts: String?,
    val floatingEndDts: String?,
    val linkUrl: String?,
    val banrId: String?,
    val banrImgNm: String?,
    val banrRplcText: String?
)
