package com.minolio.feature.product.detail.data.entity.cmm.base

/**
 * 카테고리 정보
 */
data class CtgData(val dispCtgNm: String?, // 전시점 카테고리명
                   val url: String?           // 카테고리 링크
)
