/*
 * Holds label styles for mall, brand and item names, plus optional main and sub titles.
 */
package com.minolio.base.data.entity.themeset

data class TitleSet
(
    val mallNmInfo : LabelInfo,
    val brandNmInfo : LabelInfo,
    val itemNmInfo  : LabelInfo,
    val mainTitleInfo: LabelInfo?,
    val subTitleInfo: LabelInfo?
)
