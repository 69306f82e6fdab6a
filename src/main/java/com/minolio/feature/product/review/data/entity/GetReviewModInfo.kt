/*
 * Response type: extends Result and carries a nullable ReviewModInfo in data.
 */
package com.minolio.feature.product.review.data.entity

import androidx.compose.runtime.internal.StabilityInferred
import com.api.abcmm.result.Result

@StabilityInferred(parameters = 0)
data class GetReviewModInfo(
    val data: ReviewModInfo?
) : Result()
