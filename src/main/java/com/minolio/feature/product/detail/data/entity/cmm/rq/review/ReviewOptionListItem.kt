package com.minolio.feature.product.detail.data.entity.cmm.rq.review

/**
 * 리뷰 옵션 정보
 *
 * @property uitemId 리뷰에 등록된 아이템 아이디
 * @property uitemNm 리뷰에 등록된 아이템에 대한 옵션명
 */
data class ReviewOptionListItem(
    val uitemId: String?,
    val uitemNm: String?
)
