/*
 * Holds one status label of a market entry; both fields are nullable and read-only outside the
 * class.
 */
package com.minolio.feature.product.detail.data.entity.cmm.itemmarket

class ItemMarketStatList {
    var colr: String? = null
        private set
    var txt: String? = null
        private set
}
