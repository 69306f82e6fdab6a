/*
 * A sealed family sharing one nullable ItemUnit list, so a when over it is exhaustive with the two
 * nested cases.
 */
package com.minolio.feature.template.data.entity.unit.item

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

sealed class TripleStackSwipeDiData(
    val itemList: ArrayList<ItemUnit>?
): BaseTemplateItemDiData() {

    class TListItemSwipeDiData(itemList: ArrayList<ItemUnit>?) : TripleStackSwipeDiData(itemList)

    /**
     * Shares its simple name with the top-level TReviewSwipeUnitDiData, so outside code should
     * qualify it.
     */
    class TReviewSwipeUnitDiData(itemList: ArrayList<ItemUnit>?) : TripleStackSwipeDiData(itemList)
}
