/*
 * Immutable holder, usable wherever BaseClientModuleItemDiData is expected; every field is
 * nullable, including the list of item entries.
 */
package com.minolio.feature.search.home.keyin.module.data.entity.unit.recomword

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class KeyInRecomWordDiData(
    val title : String?,
    val recomWordList : ArrayList<KeyInRecomWordItemDiData>?,
    val textColor: String?,
    val textBgColor: String?,
    val helpMsg: String?
) : BaseClientModuleItemDiData()
