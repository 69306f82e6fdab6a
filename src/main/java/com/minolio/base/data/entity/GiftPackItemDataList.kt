/*
 * Bundles three nullable strings that default to null, so a no-argument instance is valid; only
 * fullImgFileNm can be reassigned later.
 */
package com.minolio.base.data.entity

data class GiftPackItemDataList(
    val dataTypeCd: String? = null,
    var fullImgFileNm: String? = null,
    val rplcTextNm: String? = null
) {
    /**
     * Runtime retention keeps this annotation readable through reflection; its four constants are
     * ordinary compile-time strings.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class GiftPackItemTypeCd {

        companion object {
            const val W1 = "W1"
            const val W2 = "W2"
            const val W3 = "W3"
            const val W4 = "W4"
        }
    }
}
