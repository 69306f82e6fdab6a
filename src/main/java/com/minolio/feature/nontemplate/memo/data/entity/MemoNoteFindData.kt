/*
 * Holds one memo note's fields, each nullable. The note field is a mutable list of strings.
 */
package com.minolio.feature.nontemplate.memo.data.entity

data class MemoNoteFindData(
    val _id: String?,
    val note: ArrayList<String>?,
    val strRegDt: String?,
    val title: String?,
    val titleImg: String?,
    val subTitle: String?,
    val cacheKey: String?,
)
