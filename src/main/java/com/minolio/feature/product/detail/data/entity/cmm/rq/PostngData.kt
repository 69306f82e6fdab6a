/*
 * Holds one nullable ReviewListItem; any consumer must null-check it before use.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq

import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewListItem

data class PostngData(
    val review: ReviewListItem?
)
