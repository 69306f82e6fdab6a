/*
 * A keyword filter entry in which every field, even isActivated, is a nullable string.
 */
package com.minolio.base.data.entity.varialbletemplate

data class GiftSvcKeyword(
    val isActivated: String? = "",
    val value: String? = "",
    val filterKey: String? = "",
    val title: String? = ""
)
