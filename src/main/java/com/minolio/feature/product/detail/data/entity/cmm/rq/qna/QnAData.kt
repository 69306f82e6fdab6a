/*
 * Carries a nullable list of QnAListItem with text fields; even hasNext and totalCnt are nullable
 * strings, not Boolean or Int.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.qna

import java.util.ArrayList

data class QnAData(
    val hasNext: String?,
    val itemQnaList: ArrayList<QnAListItem>?,
    val qnaUrl: String?,
    val emailQnaUrl: String?,
    val sellerTalkTitle: String?,
    val totalCnt: String?,
    val venEarlyWorkDayTxt: String?
)
