/*
 * Pairs a unit-set string with the grid settings it uses.
 */
package com.minolio.feature.product.unit.data.entity

data class GlobalSet(
    val unitSet:String,
    val gridInfo: GridInfo
)
