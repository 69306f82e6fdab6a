/*
 * Pairs a type with a value for unit text; either may be null.
 */
package com.minolio.feature.abcmm.data.entity.module.unit

data class BaseClientModuleItemUnitTextDiData(
    val type: String?,
    val value: String?
)
