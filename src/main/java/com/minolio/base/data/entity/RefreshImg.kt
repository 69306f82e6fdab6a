/*
 * Holds twelve nullable strings; of these, only the two image names, advertYn, mainTitle, subTitle
 * and targetUrl are var, so instances can be changed after construction.
 */
package com.minolio.base.data.entity

data class RefreshImg(
    val siteNo: String?,
    val floatingStrtDts: String?,
    val floatingEndDts: String?,
    val linkUrl: String?,
    val banrId: String?,
    var banrImgNm: String?,
    var banrImgNm2: String?,
    val banrRplcText: String?,
    var advertYn: String?,
    var mainTitle: String?,
    var subTitle: String?,
    var targetUrl: String?,
)
