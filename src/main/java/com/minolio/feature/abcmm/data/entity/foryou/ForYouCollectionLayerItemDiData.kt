/*
 * One For You group: its dispCtgId, psnzDivCd code and title, and the ItemUnit list.
 */
package com.minolio.feature.abcmm.data.entity.foryou

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class ForYouCollectionLayerItemDiData(
    val dispCtgId: String?,
    val psnzDivCd: String?,
    val psnzDivTitle: String?,
    val itemList: ArrayList<ItemUnit>?
)
