/*
 * Carries the item-count reply's total; totalCount is nullable, so callers must handle null.
 */
package com.minolio.feature.filter.detail.abcmm.data.entity

data class FilterDetailItemCountDiData(
    val totalCount: Int?
)
