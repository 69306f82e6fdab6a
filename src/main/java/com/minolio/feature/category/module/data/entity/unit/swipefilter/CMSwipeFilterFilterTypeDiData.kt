/*
 * Pairs a nullable filter type string with a nullable title.
 */
package com.minolio.feature.category.module.data.entity.unit.swipefilter

data class CMSwipeFilterFilterTypeDiData(
    val filterType: String?,
    val title: String?,
)
