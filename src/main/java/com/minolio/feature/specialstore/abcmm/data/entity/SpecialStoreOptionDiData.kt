/*
 * Groups eight optional entries, each a SpecialStoreOptionItemDiData, for areas such as logo,
 * navi, topHeader and defaultItemSortType; each property is nullable and has no default.
 */
package com.minolio.feature.specialstore.abcmm.data.entity

data class SpecialStoreOptionDiData(
    val logo: SpecialStoreOptionItemDiData?,
    val bg: SpecialStoreOptionItemDiData?,
    val navi: SpecialStoreOptionItemDiData?,
    val iconType: SpecialStoreOptionItemDiData?,
    val topHeader: SpecialStoreOptionItemDiData?,
    val topHeaderImg: SpecialStoreOptionItemDiData?,
    val topHeaderImgTitle: SpecialStoreOptionItemDiData?,
    val defaultItemSortType: SpecialStoreOptionItemDiData?
)
