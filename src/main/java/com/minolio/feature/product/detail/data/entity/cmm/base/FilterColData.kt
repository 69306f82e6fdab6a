package com.minolio.feature.product.detail.data.entity.cmm.base

import com.tool.filter.GlobalFilterView
import com.minolio.base.presentation.common.widget.filter.GlobalFilterView.FilterItem

/**
 * Filter option without a product count; its label is only the filter name. It fills the
 * spinners of both filter bars (com.tool's and the legacy list's).
 */
data class FilterColData(val filterCol : String?,        // 필터코드
                         val filterColNm : String?,      // 필터명
                         val selected: String?           // 기본 선택 여부 true/false
) : GlobalFilterView.FilterOption, FilterItem {
    // 필터명
    override val dispTxt : String?
        get() = filterColNm

    override val helpMessage: String?
        get() = null
}
