/*
 * Describes an item market section with a title, filter columns, market entries and link and image
 * text, all nullable and read-only outside the class.
 */
package com.minolio.feature.product.detail.data.entity.cmm.itemmarket

import com.minolio.feature.product.detail.data.entity.cmm.base.FilterColData

class ItemMarket {
    var title: String? = null
        private set
    var filterColList: ArrayList<FilterColData>? = null
        private set
    /**
     * The entry list may be null rather than empty, so check it before iterating.
     */
    var itemSsgColectList: ArrayList<ItemMarketItem>? = null
        private set
    var url: String? = null
        private set
    var hasNextTxt: String? = null
        private set
    var itemImgUrl: String? = null
        private set
    var itemNm: String? = null
        private set
}
