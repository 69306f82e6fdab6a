/*
 * Holds the order fields of one purchased item, all nullable; productItem is a var, so it can be
 * set after construction.
 */
package com.minolio.base.data.entity.ssgbaby

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

import unnamed.ProductUnit as TagHolder

data class PurchasedItem(
    val itemId: String?,
    val itemNm: String?,
    val ordNo: String?,
    val ordRcpYmd: String?,
    val siteNo: String?,
    val itemData: ItemUnit?,
    val uitemOptnNm: String?,
    var productItem: TagHolder?
) {

}
