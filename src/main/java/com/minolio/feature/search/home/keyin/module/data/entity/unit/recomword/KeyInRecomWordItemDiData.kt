/*
 * Immutable entry stored in KeyInRecomWordDiData's recomWordList; all three fields may be null.
 */
package com.minolio.feature.search.home.keyin.module.data.entity.unit.recomword

data class KeyInRecomWordItemDiData(
    val text : String?,
    val unitInx : Int?,
    val modelInfo : String?
)
