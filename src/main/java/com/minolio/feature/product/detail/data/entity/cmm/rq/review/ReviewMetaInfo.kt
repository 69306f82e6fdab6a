package com.minolio.feature.product.detail.data.entity.cmm.rq.review

import java.util.ArrayList

/**
 * 리뷰 메타 정보
 *
 * @property recomAvgscr 추천 평균 점수
 * @property recomAttrGrpList 추천 속성
 * @property tagList 키워드 태그
 * @property summaryComment 리뷰 요약
 */
data class ReviewMetaInfo(
    val recomAvgscr: String?,
    val recomAttrGrpList: ArrayList<ReviewRecomAttrGrpItem>?,
    val tagList: ArrayList<ReviewTagItem>?,
    val summaryComment: String?
)
