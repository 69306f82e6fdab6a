/*
 * Pairs two titles with an ItemUnit list, and only itemList can be reassigned after construction.
 */
package com.minolio.base.data.entity.ssgbaby

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class SsgBabyReviewRankInfo(
    val title1: String?,
    val title2: String?,
    var itemList : ArrayList<ItemUnit>?
)
