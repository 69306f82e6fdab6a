/*
 * Holds an icon's text and code, both nullable.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

data class PDIcon(
    val txt: String?,
    val code: String?,
)
