/*
 * Holds a result message and a result flag, both nullable strings.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.qna

data class QnaRes (
    val resultMsg: String?,
    val resultYn: String?
)
