/*
 * Holds one filter option: name, key, value, on and off image URLs with their sizes, useYn and
 * parentValue. All are nullable strings, so sizes need parsing before numeric use.
 */
package com.minolio.feature.nontemplate.memo.data.entity

data class MemoSearchFilterList(
    val name: String?,
    val key: String?,
    val value: String?,
    val frontOnImgUrl: String?,
    val frontOffImgUrl: String?,
    val frontOnImgHeight: String?,
    val frontOnImgWidth: String?,
    val frontOffImgHeight: String?,
    val frontOffImgWidth: String?,
    val useYn: String?,
    val parentValue: String?,
)
