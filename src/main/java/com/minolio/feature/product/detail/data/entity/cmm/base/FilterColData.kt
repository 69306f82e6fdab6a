package com.minolio.feature.product.detail.data.entity.cmm.base

import com.tool.filter.GlobalFilterView

/**
 * Filter option without a product count; its label is only the filter name.
 */
data class FilterColData(val filterCol : String?,        // 필터코드
                         val filterColNm : String?,      // 필터명
                         val selected: String?           // 기본 선택 여부 true/false
) : GlobalFilterView.FilterOption{
    // 필터명
    override val dispTxt : String?
        get() = filterColNm
}
