/*
 * Mutable holder for an optional list of strings, null by default.
 */
package com.minolio.feature.product.detail.data.entity.selverel

data class Selverel(
    var selverel: ArrayList<String>? = null
)
