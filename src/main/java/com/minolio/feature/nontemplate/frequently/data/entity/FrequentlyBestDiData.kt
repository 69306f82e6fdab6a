/*
 * Payload of both bottom-corner best requests; every field may be null.
 */
package com.minolio.feature.nontemplate.frequently.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class FrequentlyBestDiData(
    val title: String?,
    val items: ArrayList<ItemUnit>?,
    val hasNext: Boolean?
)
