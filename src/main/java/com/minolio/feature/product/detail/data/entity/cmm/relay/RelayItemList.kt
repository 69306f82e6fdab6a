/*
 * Pairs nullable relayNm text with a nullable, mutable ArrayList of ItemUnit values.
 */
package com.minolio.feature.product.detail.data.entity.cmm.relay

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

import java.util.ArrayList

data class RelayItemList(
    val relayNm: String?,
    val itemList: ArrayList<ItemUnit>?
)
