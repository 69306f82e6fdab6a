/*
 * Groups ReviewData and QnAData side by side, and either may be null on its own.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq

import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnAData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewData

data class RQData(
    val itemComment: ReviewData?,
    val itemQnA: QnAData?
)
