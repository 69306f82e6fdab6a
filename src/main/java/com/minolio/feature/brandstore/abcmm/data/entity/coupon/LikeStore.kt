package com.minolio.feature.brandstore.abcmm.data.entity.coupon

/**
 * 스토어 좋아요 응답 모델
 */
data class LikeStore (
    val title: String?,
    val desc: String?,
    val descHtml: String?,
    val cpnList: ArrayList<Coupon>?
)
