/*
 * Holds three nullable strings that default to null; only especRecomRepImgYn is a var, so it can
 * change after construction.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.review

data class SpecialPostingStepVodItem(
    val vodUrl: String? = null,
    val vodThmbUrl: String? = null,
    var especRecomRepImgYn: String? = null
)
