/*
 * Holds an optional list of sub-tab items and a nullable default sub-tab type code.
 */
package com.minolio.base.data.entity.ssgtv.unit.subtab

data class SsgTvSubTabInnerDiData(
    val subTabList: ArrayList<SsgTvSubTabItemDiData>? = null,
    val defaultSubTabTypeCd: String? = null
)
