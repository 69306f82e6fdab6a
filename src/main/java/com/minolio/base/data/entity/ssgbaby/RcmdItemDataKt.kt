/*
 * Builds a MyBabyData from just the recommendation's keyword list, which may be null.
 */
@file:JvmName("RcmdItemDataKt")

package com.minolio.base.data.entity.ssgbaby

fun RcmdItemData.toMybabyData(): MyBabyData {
    return MyBabyData(kilrShopKeywordUnitList)
}
