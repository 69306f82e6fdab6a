package com.minolio.feature.product.detail.data.entity.cmm.rq.review

/**
 * 리뷰 추천 속성 그룹
 *
 * @property recomAttrGrpNm 추천 속성 그룹의 이름
 * @property recomAttrNm 추천 속성의 이름
 */
data class ReviewRecomAttrGrp(
    val recomAttrGrpNm: String? = "",
    val recomAttrNm: String? = ""
)
