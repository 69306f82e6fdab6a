/*
 * Pairs the rank label style with its fluctuation display set.
 */
package com.minolio.base.data.entity.themeset

data class RankingSet(
    val rankInfo: LabelInfo,
    val flucSet: FlucSet
)
