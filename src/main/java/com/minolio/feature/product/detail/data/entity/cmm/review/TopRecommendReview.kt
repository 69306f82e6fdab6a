/*
 * Holds an optional review data entry for the top recommended review.
 */
package com.minolio.feature.product.detail.data.entity.cmm.review

import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewData

data class TopRecommendReview(
    val itemComment: ReviewData?
)
