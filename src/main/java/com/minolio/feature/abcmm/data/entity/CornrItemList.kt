/*
 * Holds one page of items: hasNext and pageSize arrive as strings, and the regular or deal item
 * lists may each be null.
 */
package com.minolio.feature.abcmm.data.entity

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class CornrItemList (
    var hasNext: String?,
    var pageSize: String?,
    var tareaCd: String?,
    var itemList: ArrayList<ItemUnit>?,
    var dealItemList: ArrayList<DealItemUnit>?
) {

}
