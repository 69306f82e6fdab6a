/*
 * Wraps one optional item market section, read-only outside this class.
 */
package com.minolio.feature.product.detail.data.entity.cmm.itemmarket

class GetItemMarket {
    var itemSsgColect: ItemMarket? = null
        private set
}
