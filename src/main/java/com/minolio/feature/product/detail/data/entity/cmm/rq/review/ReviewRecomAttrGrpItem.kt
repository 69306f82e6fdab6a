package com.minolio.feature.product.detail.data.entity.cmm.rq.review

import java.util.ArrayList

/**
 * 추천 속성 그룹
 *
 * @property recomAttrGrpNm 리뷰 추천 속성 그룹의 이름
 * @property recomAttrList 리뷰 속성 항목 리스트
 */
data class ReviewRecomAttrGrpItem(
    val recomAttrGrpNm: String?,
    val recomAttrList: ArrayList<ReviewRecomAttrItem>?
)
