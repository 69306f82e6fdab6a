/*
 * Holds a required, non-null ProductTheme for each of eight display styles, all supplied at
 * construction.
 */
package com.minolio.feature.product.unit.data.entity

data class ProductThemeSet(
    val basic: ProductTheme,
    val swipe: ProductTheme,
    val deal: ProductTheme,
    val dealByHasUiKeyColor: ProductTheme,
    val review: ProductTheme,
    val contents: ProductTheme,
    val miniList: ProductTheme,
    val miniImage: ProductTheme
)
