/*
 * Holds the two integer grid values, edge and divider.
 */
package com.minolio.feature.product.unit.data.entity

data class GridInfo(
    val edge : Int,
    val divider : Int
)
