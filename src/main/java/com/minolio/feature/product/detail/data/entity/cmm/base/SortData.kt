/*
 * Holds one sort option and serves it both as a tab keyed by the sort code and as a filter option
 * whose label is the sort name and whose help text comes from helpMsg.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base

import com.tool.filter.GlobalFilterView
import unnamed.TabItem

data class SortData(val sortCol: String?, 	       // 정렬 코드
                    val sortColNm : String?,      // 정렬 명
                    val selected: String?,           // 기본 선택 여부 true/false
                    val helpMsg: String?
): TabItem, GlobalFilterView.FilterOption{

    override val dispTxt : String?
        get() = sortColNm

    override val tabItemId: String?
        get() = sortCol

    override val tabItemNm: String?
        get() = sortColNm

    override val helpMessage: String?
        get() = helpMsg

}
