/*
 * One review keyword with its field name and ratio, all kept as nullable strings.
 */
package com.minolio.base.data.entity

data class ReviewAttrInfo(
     val recomAttrGrpNm: String?, // 분야명
     val recomAttrNm: String?, // 키워드명
     val recomAttrPer: String? //비율
)
