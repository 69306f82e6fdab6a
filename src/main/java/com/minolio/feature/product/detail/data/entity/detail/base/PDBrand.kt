/*
 * Holds a brand id and URL; brandNm sits outside the constructor, so equality ignores it.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

import unnamed.StringUtils2

data class PDBrand(
    val brandId: String? = null,
    val brandUrl: String? = null,
) {
    /**
     * 브랜드 요약 명칭
     */
    var brandNm: String? = null
        get() {
            // Never returns null: a null name or null filter result becomes an empty string.
            return field?.let { StringUtils2.replaceFilterWithString(it) } ?: ""
        }
}
