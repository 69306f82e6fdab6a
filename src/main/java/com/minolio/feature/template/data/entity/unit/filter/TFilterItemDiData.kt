/*
 * One filter option; every field is nullable, and addtInfo holds the on and off icon image URLs.
 */
package com.minolio.feature.template.data.entity.unit.filter

data class TFilterItemDiData (
    val filterNm: String?,
    val ageType: String?,
    val genderType: String?,
    val shppType: String?,
    val itemType: String?,
    val filterType: String?,
    val filterValue: String?,
    val addtInfo: FilterIconImg?,
    val viewType: String?
)
