package com.minolio.feature.product.review.data.entity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class PostingStepImgItem : PostingImgItem() {
    /** HTTP 이미지 설명 */
    var recomAttrImgCntt:String? = null

    /** 셀프팁 이미지 Y/N */
    var selftipYn:String? = null

    /** 셀프팁 여부 */
    val isSelftipYn : Boolean
        get() {
            // Null-safe and case-insensitive: only "Y" or "y" gives true.
            return selftipYn.equals("Y", true)
        }
}
