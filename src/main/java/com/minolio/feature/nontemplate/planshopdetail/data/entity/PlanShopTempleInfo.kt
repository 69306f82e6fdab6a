/*
 * Mutable holder of nullable text and image fields, all null until set. The @JvmField fields
 * appear to Java as public fields, while speSalestrNm is reached through its getter and setter.
 */
package com.minolio.feature.nontemplate.planshopdetail.data.entity

class PlanShopTempleInfo {
    @JvmField
    var maiTitleNm1
            : String? = null
    @JvmField
    var maiTitleNm2 // 이미지 표기 타이틀
            : String? = null
    var speSalestrNm // 판매업체명(UI 표시)
            : String? = null
    @JvmField
    var imgFileNm // s3 경로 이미지
            : String? = null
    @JvmField
    var subtitlNm1
            : String? = null
    @JvmField
    var subtitlNm2
            : String? = null
}
