package com.minolio.base.data.entity.varialbletemplate

import com.minolio.base.data.entity.base.ReactingData
import com.minolio.base.presentation.common.widget.filter.GlobalFilterView.FilterItem
import unnamed.ReactingDataDefaults

/**
 * 동적 템플릿 > 필터 그룹
 */
data class FilterData(
    val ageType: String?,          // 연령 타입
    val genderType: String?,       // 성별 타입
    val shppType: String?,     // 배송 타입
    val itemType: String?,         // 아이템 디스플레이 타입
    val filterNm: String?,          // 필터명
    val filterType: String?,        // 필터구분
    val filterValue: String?        // 필터값

) : ReactingData(), FilterItem {

    /**
     * The filter name is the display text, so a null filterNm yields null display text.
     */
    override val dispTxt: String?
        get() = filterNm

    override val helpMessage: String?
        get() = super.helpMessage

    /**
     * Lookup goes through the shared defaults, passing this filter and the key.
     */
    override fun getReacting(key: String): String? {
        return ReactingDataDefaults.getReacting(this, key)
    }
}
