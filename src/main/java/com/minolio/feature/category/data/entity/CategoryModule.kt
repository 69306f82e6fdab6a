/*
 * Generic category payload holding an optional list of T plus targets, several URLs, react info
 * and a header; hasNext defaults to false and every other property to null.
 */
package com.minolio.feature.category.data.entity

import com.minolio.feature.comm.data.entity.RootReactInfo

import java.util.ArrayList

data class CategoryModule<T>(
    val dataList: ArrayList<T>? = null,
    val targetList: ArrayList<String?>? = null,
    val directUrl: String? = null,
    val moreUrl: String? = null,
    val filteringUrl: String? = null,
    val brandUrl: String? = null,
    val hasNext : Boolean = false,
    val react : RootReactInfo? = null,
    val replaceKeyword : String? = null,
    val ctgHeader : CtgTitleData? = null
)
