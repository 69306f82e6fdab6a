package com.minolio.feature.template.data.entity.unit.dept

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.item.TCmmItemDiData

/**
 * 백화점 최근본 베스트
 */
data class TDeptHistNCtgBestDiData(
    val subItemList: ArrayList<ItemUnit>?,
    val itemId: String?,

    ) :
    TCmmItemDiData()
