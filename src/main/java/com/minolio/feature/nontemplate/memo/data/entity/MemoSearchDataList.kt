/*
 * Describes one search result group whose nested dataList holds MemoSearchInnerDataList entries.
 * All fields are nullable.
 */
package com.minolio.feature.nontemplate.memo.data.entity

data class MemoSearchDataList(
    val unitType: String?,
    val tareaCd: String?,
    val number: String?,
    val dataList: List<MemoSearchInnerDataList>?,
)
