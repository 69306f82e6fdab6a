/*
 * Pairs a recommendation title with item data and an optional keyword list; isBestData starts
 * false and can change.
 */
package com.minolio.base.data.entity.ssgbaby

import com.minolio.base.data.entity.varialbletemplate.KilrShopKeyWordUnitData

import java.util.ArrayList

data class RcmdItemData (
    val title: String,
    val kilrShopKeywordUnitList: ArrayList<KilrShopKeyWordUnitData>?,
    val itemData: MyBabyItemData,
    var isBestData: Boolean = false
)
