package com.minolio.base.data.entity.openmarket

/**
 * 포스트 타입
 *
 *
 * 10 : 1장사진, 20 : 상품태그사진, 30 : 1개동영상, 40 : 쿠폰, 50 : 기획전매장, 60 : 이벤트
 *
 * @param type 포스트 타입 값
 * */
enum class PostType(val type: String) {
    /**
     * Each constant carries the string code listed above, so "20" means PRODUCT_TAG.
     */
    IMAGE("10"),
    PRODUCT_TAG("20"),
    VIDEO("30"),
    COUPON("40"),
    PLANSHOP("50"),
    EVENT("60")
}
