/*
 * Holds nine nullable, mutable string fields. Data-class equality, copy and toString are generated
 * from all of them.
 */
package com.minolio.base.data.entity

data class SpecialBanr(
    var banrRplcTextNm: String?,
    var banrNm: String?,
    var linkUrl: String?,
    var needOpenIcon: String?,
    var banrImgNm: String?,
    var gnbTopLogoImgUrl: String?,
    var siteNo: String?,
    var adYn: String?,
    var endDts: String?,
)
