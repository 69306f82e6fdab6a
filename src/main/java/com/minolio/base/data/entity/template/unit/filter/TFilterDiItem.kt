package com.minolio.base.data.entity.template.unit.filter

import com.minolio.base.presentation.common.widget.filter.GlobalFilterView

data class TFilterDiItem(
    val filterNm: String?, //필터 노출명
    val ageType: String?, //연령대
    val genderType: String?, //성별 타입
    val shppType: String?, //상품타입
    val itemType: String?, //상품타입
    val filterType: String?, //필터 구분 타입
    val filterValue: String? //필터값
) : GlobalFilterView.FilterItem {

    /**
     * The filter view shows filterNm as its text, and a null name passes through as null.
     */
    override val dispTxt: String?
        get() = filterNm
}
