package com.minolio.feature.search_old.data.entity

/**
 * The QR recommendation of a search response: the keyword searched and the one recommended in its
 * place. Either may be null when the response lacks it.
 */
data class RecomQRData(
    val keyword: String?,
    val replacedKeyword: String?
)
