/*
 * Holds a badge's nullable bgColor and text strings.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.data.entity

data class TalkBadgeDiData(
    val bgColor: String?,
    val text: String?
)
