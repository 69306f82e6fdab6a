/*
 * Holds one entry with a nullable text and a nullable unitInx string.
 */
package com.minolio.feature.search.data.entity.unit.srchwdrl

data class SrchwdrlItemDiData(
    val text: String?,
    val unitInx: String?
)
