/*
 * Holds one nullable QnaRes, so callers must null-check it before reading.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.qna

data class QnaSetSecretResult(
    val qnaSecretPostngRes: QnaRes?
)
