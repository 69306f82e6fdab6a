/*
 * Immutable holder of five nullable strings, so any field may be null.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

data class PDWebUrl(
    val prcDtlUrl: String?,
    val itemDescInfoUrl: String?,
    val itemViewUrl: String?,
    val itemViewDescSize: String?,
    val itemDescSizeInfoUrl: String?,
)
