/*
 * Holds one floating banner item as nullable strings, including image, replacement text, start and
 * end times and a link.
 */
package com.api.launch.abcmm

data class BigEventFloatingInfoItemDiData(
        val banrId: String?,
        val banrImgNm: String?,
        val banrRplcText: String?,
        val floatingStrtDts: String?,
        val floatingEndDts: String?,
        val siteNo: String?,
        val linkUrl: String?
)
