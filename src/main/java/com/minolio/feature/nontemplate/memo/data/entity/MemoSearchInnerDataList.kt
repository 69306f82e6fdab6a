/*
 * Describes one memo search result section. Because it implements three interfaces, a single
 * instance can be passed wherever filter, title or swipe-item data is expected.
 */
package com.minolio.feature.nontemplate.memo.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * Every field is nullable, so callers must handle missing values; unitType and tareaCd belong to
 * no interface.
 */
data class MemoSearchInnerDataList(
    val unitType: String?,
    override val title: String?,
    override val value: String?,
    override val key: String?,
    override val dtlUrl: String?,
    override val filterList: List<MemoSearchFilterList>?,
    override val maiTitleNm1: String?,
    override val maiTitleNm2: String?,
    override val subTitlNm1: String?,
    override val subTitlNm2: String?,
    override val dataList: List<ItemUnit>?,
    override val moreLinkUrl: String?,
    val tareaCd: String?
): MemoSearchFilterUiData, MemoSearchTitleUiData, MemoSearchSwipeItemUiData
