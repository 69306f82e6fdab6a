/*
 * Bundles one ProductTheme for each product display type; review uses the ReviewProductTheme
 * subtype.
 */
package com.minolio.base.data.entity.themeset

/**
 *  상품테마셋 관련 클래스
 */
data class ProductThemeSet(
    val product: ProductTheme,
    val swipeImage: ProductTheme,
    val specialPrice: ProductTheme,
    val review: ReviewProductTheme,
    val contents: ProductTheme,
    val adSingle: ProductTheme,
    val adTriple: ProductTheme
) {
    /**
     * Calls action once for each listed theme, passing its field name, the class to treat it as,
     * and the theme object. Review is the only entry passed as ReviewProductTheme.
     */
    fun manipulate(action: (String, Class<out ProductTheme>, Any) -> Unit) {
        action("swipeImage", ProductTheme::class.java, swipeImage)
        action("specialPrice", ProductTheme::class.java, specialPrice)
        action("review", ReviewProductTheme::class.java, review)
        action("contents", ProductTheme::class.java, contents)
        action("adSingle", ProductTheme::class.java, adSingle)
        action("adTriple", ProductTheme::class.java, adTriple)
    }

}
