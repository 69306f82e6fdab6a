package com.minolio.feature.product.detail.data.entity.cmm.assoitem

/**
 * 연관 상품 API 호출 정보. url carries the path and its query parameters; endlessYn "Y" marks the
 * list that loads endlessly.
 */
data class AssoItemUrlData(
    val url: String?,
    val endlessYn: String?,
) {
    fun isEndless(): Boolean = "Y" == endlessYn
}
