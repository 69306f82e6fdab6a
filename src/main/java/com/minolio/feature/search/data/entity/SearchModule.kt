/*
 * Holds one search result block: an optional generic item list with optional navigation URLs, a
 * next-page flag, react info and a replacement keyword.
 */
package com.minolio.feature.search.data.entity

import com.minolio.feature.comm.data.entity.RootReactInfo
import java.util.ArrayList

/**
 * Every field has a default, so SearchModule() builds a value with null lists and URLs and hasNext
 * false.
 */
data class SearchModule<T>(
    val dataList: ArrayList<T>? = null,
    val targetList: ArrayList<String>? = null,
    val directUrl: String? = null,
    val moreUrl: String? = null,
    val filteringUrl: String? = null,
    val brandUrl: String? = null,
    val hasNext: Boolean = false,
    val react: RootReactInfo? = null,
    val replaceKeyword: String? = null
)
