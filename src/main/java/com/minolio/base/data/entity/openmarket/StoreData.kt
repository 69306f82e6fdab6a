/*
 * Bundles a StoreInfo, a list of ItemUnit entries and a LikeInfo into one value for a store.
 */
package com.minolio.base.data.entity.openmarket

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.data.entity.like.LikeInfo
import java.util.ArrayList

data class StoreData(
        val selrhInfo: StoreInfo,
        val selrhBestItem: ArrayList<ItemUnit>,
        val selrhClipInfo: LikeInfo
)
