/*
 * One history entry, holding srchDivCd and a nullable TripInfo, usable as an ItemUnit.
 */
package com.minolio.feature.nontemplate.history.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * As a data class, equality compares srchDivCd and tripInfo. TripInfo is a plain class, so it
 * compares by reference.
 */
data class HistoryItem(
    val srchDivCd: String?,
    val tripInfo: TripInfo?
) : ItemUnit()
