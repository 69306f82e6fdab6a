/*
 * Holds a store's descriptive fields as strings, all nullable except repImgUrl.
 */
package com.minolio.base.data.entity.openmarket

data class StoreInfo(
    val selrhId: String?,
    val storeUrl: String?,
    val selrhTitleNm: String?,
    val avgEvalScr: String?,
    val avgShppDcnt: String?,
    val qnaEffAnsrt: String?,
    val repImgUrl: String
)
