/*
 * Holds one filter option as a nullable key, name and value.
 */
package com.minolio.base.data.entity.frequently

data class FrequentlyDataFilterItemDiData(
    val key:    String?,
    val name:   String?,
    val value:  String?
)
