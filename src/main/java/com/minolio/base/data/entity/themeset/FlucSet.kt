/*
 * Groups the label styles for the up, down, new and same fluctuation states.
 */
package com.minolio.base.data.entity.themeset

data class FlucSet(
    val upInfo: LabelInfo,
    val downInfo: LabelInfo,
    val newInfo: LabelInfo,
    val sameInfo: LabelInfo
)
