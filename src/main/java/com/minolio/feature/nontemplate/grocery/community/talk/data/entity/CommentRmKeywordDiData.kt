/*
 * Holds nullable contents, a list of forbidden words and a target name.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.data.entity

data class CommentRmKeywordDiData(
    val contents: String?,
    val forbidWords: ArrayList<String>?,
    val targetName: String?
)
