/*
 * Data-class wrapper around a single nullable ItemDtl.
 */
package com.minolio.feature.legacy.data.entity

data class GetItemDtl(
    val itemDtl: ItemDtl?,
)
