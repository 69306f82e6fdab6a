/*
 * Pairs an optional list of search result groups with an optional MemoSearchReact value.
 */
package com.minolio.feature.nontemplate.memo.data.entity

data class MemoSearchData(
    val dataList: List<MemoSearchDataList>?,
    val react: MemoSearchReact?,
)
