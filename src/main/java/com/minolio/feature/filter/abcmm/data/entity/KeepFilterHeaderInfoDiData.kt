/*
 * Header display info for a kept filter: color, visibility and name.
 */
package com.minolio.feature.filter.abcmm.data.entity

data class KeepFilterHeaderInfoDiData(
    val colorCd: String?,
    val isHeaderVisible: Boolean?,
    val keepFilterName: String?
)
