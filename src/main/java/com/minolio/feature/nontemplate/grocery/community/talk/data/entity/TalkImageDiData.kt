/*
 * Holds one talk image's id, file name and alt text, each nullable.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.data.entity

data class TalkImageDiData(
    val imageId: String?,
    val imageFileName: String?,
    val imageAltText: String?
)
