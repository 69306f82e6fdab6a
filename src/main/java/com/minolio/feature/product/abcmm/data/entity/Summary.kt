package com.minolio.feature.product.abcmm.data.entity

/**
 * @property discountTxt 판매가격 할인율 %
 * @property priceTxt 판매가격
 */
class Summary {
    // Deserializers may leave these null despite the declared type
    val discountTxt: String = ""
        get() = field ?: ""
    /**
     * The same null fallback to an empty string applies to priceTxt and suffixTxt.
     */
    val priceTxt: String = ""
        get() = field ?: ""
    val suffixTxt: String = ""
        get() = field ?: ""
}
