/*
 * Holds one page of review results as ItemUnit entries together with the fields that describe its
 * paging.
 */
package com.minolio.base.data.entity.ssgbaby

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * Every paging field is a nullable String, so callers must parse numbers and handle null.
 */
data class SsgBabyReviewData(
    val curPage: String?,
    val endPage: String?,
    val hasNext: String?,
    val nextNaviFirstPage: String?,
    val pageNaviSize: String?,
    val pageSize: String?,
    val prevNaviLastPage: String?,
    val resultList: ArrayList<ItemUnit>?,
    val startPage: String?,
    val totalCount: String?,
    val totalPage: String?
)
