package com.minolio.feature.template.data.entity.unit.premium

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * Pairs one tagged item with its pointer; either side may be null.
 */
data class TPMPostImgTagItemDiData(
    // 포스트유닛용 아이템 입니다.
    val postUnitItem: ItemUnit?,
    // 아이템의 좌표가 들어있는 포인터입니다.
    val imgTagPointer: TPMPostImgTagPointerDiData?
)
