/*
 * Wraps one nullable RelayItemList, so every reader must null-check it first.
 */
package com.minolio.feature.product.detail.data.entity.cmm.relay

data class RelayAssoItem(
    val relayItemList: RelayItemList?
)
