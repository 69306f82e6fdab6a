/*
 * Returns a review list, which may be null, as the data of a Result.
 */
package com.minolio.feature.product.review.data.entity

import com.api.abcmm.result.Result

data class ReviewRegResult(
    val data: ReviewRegList?
) : Result()
