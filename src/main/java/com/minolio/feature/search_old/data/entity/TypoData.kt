package com.minolio.feature.search_old.data.entity

/**
 * One typo correction of a search response. autoRedirected tells whether the search already ran
 * with replacedKeyword in place of keyword; typoType is the kind of correction, as the keyword tag
 * and its log carry it. Missing values read as "", false and null.
 */
data class TypoData(
    val keyword: String = "",
    val replacedKeyword: String = "",
    val autoRedirected: Boolean = false,
    val typoType: String? = null
)
