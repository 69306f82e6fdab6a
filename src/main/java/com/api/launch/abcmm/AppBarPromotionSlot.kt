/*
 * Holds one banner entry as nullable strings, including floating start and end times, two image
 * names, a link and a background colour value.
 */
package com.api.launch.abcmm

data class AppBarPromotionSlot(
        val banrId: String?,
        val banrNm: String?,
        val floatingStrtDts: String?,
        val floatingEndDts: String?,
        val banrImgNm: String?,
        val banrImgNm2: String?,
        val linkUrl: String?,
        val banrRplcText: String?,
        val banrDesc: String?,
        val bakgrndColrCdVal: String?,
        val siteNo: String?
)
