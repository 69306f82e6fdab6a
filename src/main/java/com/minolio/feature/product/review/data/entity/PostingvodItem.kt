package com.minolio.feature.product.review.data.entity

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Both addresses stay null until set, so check them before loading.
 */
@StabilityInferred(parameters = 0)
open class PostingvodItem {
    /** HTTP 링크 주소 */
    var vodUrl:String? = null

    /** 썸네일 이미지 주소 */
    var vodThmnlImgUrl:String? = null
}
