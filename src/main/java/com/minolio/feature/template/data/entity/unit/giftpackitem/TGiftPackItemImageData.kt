/*
 * Holds one gift pack item image as a data type code, a full image file name and a replacement
 * text. All three are nullable and default to null, and only the file name can be reassigned after
 * construction.
 */
package com.minolio.feature.template.data.entity.unit.giftpackitem

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class TGiftPackItemImageData(
    val dataTypeCd: String? = null,
    var fullImgFileNm: String? = null,
    val rplcTextNm: String? = null
) {

    /**
     * Gift pack item type codes (W1 ~ W4).
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class GiftPackItemTypeCd {
        /**
         * The W1 to W4 codes are compile-time string constants in the annotation's companion, read
         * as GiftPackItemTypeCd.W1.
         */
        companion object {
            const val W1 = "W1"
            const val W2 = "W2"
            const val W3 = "W3"
            const val W4 = "W4"
        }
    }
}
