package com.minolio.feature.product.review.data.entity

/**
 * Unlike the other fields, freshItemClm has a public setter.
 */
class ReviewRegiInfo : ReviewRegiCommonInfo() {
    /** 일반 리뷰 등록 섹션 ***/
    var freshItemClm: ReviewFreshItemClm? = null // 신선 재구매 클레임 상품
    var impsblSaveSmoneyMsg: String? = null //매장상품등록불가능적립문구
        private set
}
