/*
 * Holds one list entry's nullable text, unitInx and modelInfo values.
 */
package com.minolio.feature.search.result.data.entity.unit.srchwdrl

data class SrchwdrlItemDiData(
    val text: String?,
    val unitInx: Int?,
    val modelInfo: String?

)
