/*
 * Declares read-only, nullable properties for a filter group: title, key, value, dtlUrl and its
 * filter options.
 */
package com.minolio.feature.nontemplate.memo.data.entity

interface MemoSearchFilterUiData {
    val title: String?
    val key: String?
    val value: String?
    val dtlUrl: String?
    val filterList: List<MemoSearchFilterList>?
}
