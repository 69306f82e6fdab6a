/*
 * Wraps one filter option and its product count, serving both as a tab keyed by the filter code
 * and as a filter option whose label adds the count when one is given.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base

import com.tool.filter.GlobalFilterView
import unnamed.TabItem
import unnamed.toCommaFormat

data class FilterData(val filterColNm : String?,    // 필터명
                      val cnt: String?,             // 상품수
                      val filterCol: String?,       // 필터코드
                      val selected: String?         // 기본 선택 여부 true/false
) : TabItem, GlobalFilterView.FilterOption{

    // 필터명
    override val dispTxt: String?
        get() = if(cnt.isNullOrEmpty()) filterColNm else "$filterColNm (${cnt.toCommaFormat()})"

    override val tabItemId: String?
        get() = filterCol

    override val tabItemNm: String?
        get() = filterColNm

    fun isSelected() : Boolean{
        // The match ignores case, so "TRUE" counts as selected; null or any other text gives
        // false.
        return selected.equals("true", ignoreCase = true)
    }
}
