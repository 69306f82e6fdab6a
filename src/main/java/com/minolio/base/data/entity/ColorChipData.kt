/*
 * Carries three immutable nullable strings; data-class equality compares all three values.
 */
package com.minolio.base.data.entity

data class ColorChipData(
    val uitemOptnNm: String?,
    val uitemOptnAddtSeq: String?,
    val dataFileNm: String?
)
