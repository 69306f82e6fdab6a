/*
 * Contract for a nullable ItemUnit list plus a nullable URL string, implemented by
 * MemoSearchInnerDataList.
 */
package com.minolio.feature.nontemplate.memo.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

interface MemoSearchSwipeItemUiData {
    val dataList: List<ItemUnit>?
    val moreLinkUrl: String?
}
