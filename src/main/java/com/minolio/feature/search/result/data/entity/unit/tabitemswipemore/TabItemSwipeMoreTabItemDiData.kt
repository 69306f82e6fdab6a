/*
 * Describes one keyword tab with its more-link URL and text, link and unitInx.
 */
package com.minolio.feature.search.result.data.entity.unit.tabitemswipemore

data class TabItemSwipeMoreTabItemDiData(
    val keyword: String?,
    val moreUrl: String?,
    val moreText: String?,
    val linkUrl: String?,
    val unitInx: Int?,
)
