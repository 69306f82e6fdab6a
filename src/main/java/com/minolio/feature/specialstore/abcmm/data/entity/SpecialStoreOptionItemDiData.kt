/*
 * Holds four nullable strings, read by position; SpecialStoreOptionDiData holds one such item for
 * each of its entries.
 */
package com.minolio.feature.specialstore.abcmm.data.entity

data class SpecialStoreOptionItemDiData(
    val value1: String?,
    val value2: String?,
    val value3: String?,
    val value4: String?
)
