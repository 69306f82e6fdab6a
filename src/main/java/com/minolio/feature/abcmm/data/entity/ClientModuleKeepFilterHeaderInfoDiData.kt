/*
 * Holds the nullable header settings of a kept filter: its color code, visibility flag and name.
 */
package com.minolio.feature.abcmm.data.entity

data class ClientModuleKeepFilterHeaderInfoDiData(
        val colorCd: String?,
        val isHeaderVisible: Boolean?,
        val keepFilterName: String?
)
