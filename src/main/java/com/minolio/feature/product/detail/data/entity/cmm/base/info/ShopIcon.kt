/*
 * Pairs an htmlMsg string with a url; either may be null.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.info

data class ShopIcon(
    val htmlMsg: String?,
    val url: String?
)
