/*
 * Gender filter option whose activation flag is a nullable string, not a Boolean.
 */
package com.minolio.base.data.entity.template.unit.gift

data class TGenderFilterDiItem(
    val isActivated: String?,
    val value: String?,
    val filterKey: String?,
    val title: String?
)
