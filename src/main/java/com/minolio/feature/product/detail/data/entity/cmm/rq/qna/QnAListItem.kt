/*
 * Describes one QnA entry purely as nullable strings, so fields such as wrtDt, postngProcStatCd
 * and dispBtnYn carry no type beyond String.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.qna

data class QnAListItem(
    val postngId: String?,
    val postngProcStatCd: String?,
    val mbrLoginId: String?,
    val wrtDt: String?,
    val qsTitle: String?,
    val qsCntt: String?,
    val resDt: String?,
    val resCntt: String?,
    val dispBtnYn: String?,
    val modUrl: String?,
    val postngCnttTypeCd: String?,
    val itemNm: String?
)
