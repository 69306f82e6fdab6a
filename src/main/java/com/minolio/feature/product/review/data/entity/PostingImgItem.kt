/*
 * Open base for a posted image with mutable, nullable link and file-name fields.
 */
package com.minolio.feature.product.review.data.entity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
open class PostingImgItem {
    /** HTTP 링크 주소 */
    var url:String? = null

    /** 파일이름 URI */
    var fileName:String? = null
}
