package com.minolio.feature.product.detail.data.entity.cmm.rq.review

/**
 * Start and end index values are nullable Strings; convert them before using them as positions.
 */
data class NlpEntityItem (
    val strtInxVal: String?, /* 시작index값 */
    val endInxVal: String?, /* 종료index값 */
    val nlpEntyId: String?,  /* NLP entity id */
    val nlpEntyNm: String?, /* NLP entity명 */
    val nlpEntySynomNm: String?, /* NLP entity구분값 */

)
