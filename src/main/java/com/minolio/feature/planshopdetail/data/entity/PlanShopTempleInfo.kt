/*
 * Mutable holder for template image and title texts; @JvmField exposes most of them as plain Java
 * fields, while speSalestrNm keeps accessors.
 */
package com.minolio.feature.planshopdetail.data.entity

class PlanShopTempleInfo {
    @JvmField
    var imgFileNm: String? = null
    @JvmField
    var maiTitleNm1: String? = null
    @JvmField
    var maiTitleNm2: String? = null
    var speSalestrNm: String? = null
    @JvmField
    var subtitlNm1: String? = null
    @JvmField
    var subtitlNm2: String? = null

}
