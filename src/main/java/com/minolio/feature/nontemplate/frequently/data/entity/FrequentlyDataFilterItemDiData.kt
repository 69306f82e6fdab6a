/*
 * One shipping or sorting option; key, name and value may be null.
 */
package com.minolio.feature.nontemplate.frequently.data.entity

data class FrequentlyDataFilterItemDiData(
    val key: String?,
    val name: String?,
    val value: String?
)
