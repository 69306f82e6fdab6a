package com.minolio.feature.search_old.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * One recommended related keyword of a search response with the products found for it. A missing
 * query reads as "".
 */
data class SrchwdrlRecomList(
    val query: String = "",
    val itemList: ArrayList<ItemUnit>? = null
)
