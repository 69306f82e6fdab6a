/*
 * Holds one MyBabyItemData value in an immutable data class.
 */
package com.minolio.base.data.entity.ssgbaby

data class SsgBabyMyBabyMoreItem (
    val itemData: MyBabyItemData
)
