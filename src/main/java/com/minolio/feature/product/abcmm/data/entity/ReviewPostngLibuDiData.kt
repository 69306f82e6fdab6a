package com.minolio.feature.product.abcmm.data.entity

/**
 * 포스팅좋아요리스트
 */
data class ReviewPostngLibuDiData(
    val postngLibuTypeCd: String,      // 포스팅좋아요코드타입
    val libuCnt: String?,        // 좋아요갯수
    val postngLibuYn: String?    // 좋아요여부
)
