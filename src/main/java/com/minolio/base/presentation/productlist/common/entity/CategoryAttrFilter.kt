/*
 * Pairs a filter key with its FilterList options and a mutable, initially empty list of the ones
 * selected.
 */
package com.minolio.base.presentation.productlist.common.entity

import com.minolio.feature.legacy.data.entity.FilterList

data class CategoryAttrFilter(
    val key: String?,
    val filterList: ArrayList<FilterList>,
) {
    var selectedFilterList: ArrayList<FilterList>? = arrayListOf()//선택한 목록
}
