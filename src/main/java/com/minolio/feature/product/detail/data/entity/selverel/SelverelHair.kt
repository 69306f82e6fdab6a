/*
 * Wraps a mutable, nullable list of strings that starts as null.
 */
package com.minolio.feature.product.detail.data.entity.selverel

data class SelverelHair(
    var selverel: ArrayList<String>? = null
)
