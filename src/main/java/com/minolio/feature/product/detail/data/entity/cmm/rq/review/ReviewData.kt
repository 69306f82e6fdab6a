package com.minolio.feature.product.detail.data.entity.cmm.rq.review

import com.minolio.feature.product.detail.data.entity.cmm.base.FilterData
import com.minolio.feature.product.detail.data.entity.cmm.base.SortData
import com.minolio.feature.product.review.data.entity.ReviewEventItem

/**
 * Every field is nullable and flags come as "Y"/"N" strings; recomExpsrYn is private and read only
 * through isShowReview.
 */
data class ReviewData(
    // 리뷰 총 개수
    val totalCnt: String?,

    // 추천 리뷰 노출 YN
    private val recomExpsrYn: String?,

    // 추가 페이지 존재 여부(Y/N)
    val hasNext: String?,

    // 판매처명
    val salestrNm: String?,

    // 옵션 목록
    val optionList: ArrayList<ReviewOptionListItem>?,

    // 옵션 유무
    val optionYn: String?,

    // 리뷰 목록
    val itemCommentList: ArrayList<ReviewListItem>?,

    // 메타 정보
    val metaInfo: ReviewMetaInfo?,

    // 정렬 목록
    val sortColList: ArrayList<SortData>?,

    // 필터 항목 목록
    val filterColList: ArrayList<FilterData>?,

    // 상품 리뷰 총 개수
    val oreItemReviewTotalCnt: String?,

    // 리뷰 이벤트 목록
    val eventList: ArrayList<ReviewEventItem>?,

    // 안내 레이어 URL
    val infoLayerUrl: String?,

    // 매장 판매 제목
    val inqSalestrTxt: String?,

    // NLP 엔티티 목록
    val itemNlpEntyList: ArrayList<NlpEntityItem>?,

    // 추천 요약 total
    val recomSummTotal: ReviewRecomSummary?,

    // 추천 요약 nlp
    val nlpRecomSumm: ReviewNlpSummary?,
) {
    fun isShowReview(): Boolean {
        // Case-insensitive, so "y" also counts; null, blank or any other value returns false and
        // hides the recommended reviews.
        return "Y".equals(recomExpsrYn, true)
    }
}
