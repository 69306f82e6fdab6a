/*
 * Holds an action's type, message and url, all nullable.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

data class PDAction(
    val type: String?,
    val message: String?,
    val url: String?,
)
