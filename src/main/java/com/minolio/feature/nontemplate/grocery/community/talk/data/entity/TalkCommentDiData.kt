/*
 * Holds one page of comment items; pageSize and hasNext are nullable strings, not numbers or
 * booleans.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.data.entity

data class TalkCommentDiData(
    val pageSize: String?,
    val hasNext: String?,
    val result: ArrayList<TalkCommentItemDiData>?
)
