/*
 * A talk category's id and name, both held as nullable text.
 */
package com.minolio.feature.nontemplate.grocery.community.profile.data.entity

data class TalkCategoryDiData(
    val id:String?,
    val name:String?,
)
