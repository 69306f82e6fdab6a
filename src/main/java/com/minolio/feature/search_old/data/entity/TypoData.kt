package com.minolio.feature.search_old.data.entity

/**
 * One typo correction of a search response. autoRedirected tells whether the search already ran
 * with replacedKeyword in place of keyword. Missing values read as "" and false.
 */
data class TypoData(
    val keyword: String = "",
    val replacedKeyword: String = "",
    val autoRedirected: Boolean = false
)
