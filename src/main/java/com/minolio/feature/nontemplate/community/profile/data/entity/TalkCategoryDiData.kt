/*
 * Talk category given as an id and name pair, both nullable strings.
 */
package com.minolio.feature.nontemplate.community.profile.data.entity

data class TalkCategoryDiData(
    val id: String?,
    val name: String?
)
