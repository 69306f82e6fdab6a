/*
 * Pairs an ItemUnit with its image tag pointer; either may be null.
 */
package com.minolio.feature.template.data.entity.unit.post

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class TPostProductTagItemDiData(
    val postUnitItem: ItemUnit?,
    val imgTagPointer: TPostImgTagPointerDiData?
)
