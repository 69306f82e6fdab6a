/*
 * Immutable data class of ten nullable strings with generated equals, copy and component
 * functions; any of them may be null.
 */
package com.minolio.base.presentation.csbot.entity

data class CSOrderProductItemData(
    val type: String?,
    val orordNo: String?,
    val ordNo: String?,
    val orordItemSeqs: String?,
    val ordItemSeqs: String?,
    val orignOrordItemSeqs: String?,
    val orignOrdItemSeqs: String?,
    val ordItemCnt: String?,
    val shppNo: String?,
    val ordSeq: String?
)
