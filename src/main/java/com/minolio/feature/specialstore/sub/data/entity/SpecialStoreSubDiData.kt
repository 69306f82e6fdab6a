/*
 * Holds the parsed body of the special-store sub reply: gift corners, category item data, the
 * category tree around the current one (siblings and children), totals and item detail. Every
 * property is nullable, so any field missing from the reply is null.
 */
package com.minolio.feature.specialstore.sub.data.entity

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.legacy.data.entity.ItemDtl
import com.minolio.feature.legacy.data.entity.Total
import com.minolio.feature.specialstore.abcmm.data.entity.BaseSpecialStoreDiData
import com.minolio.feature.specialstore.abcmm.data.entity.CornrListDiData
import com.minolio.feature.specialstore.abcmm.data.entity.SpecialStoreItemDiData
import java.util.ArrayList

/**
 * It extends BaseSpecialStoreDiData, so it also carries that base's fields. noItemYn stays a raw
 * String, which callers compare themselves.
 */
data class SpecialStoreSubDiData(
    val giftCornrList: ArrayList<CornrListDiData>?,
    val ctgItemData: SpecialStoreItemDiData?,
    val currentCtg: DisplayCategoryItemDiData?,
    val siblingCtgList: ArrayList<DisplayCategoryItemDiData>?,
    val subCtgList: ArrayList<DisplayCategoryItemDiData>?,
    val total: Total?,
    val itemDtl: ItemDtl?,
    val noItemYn: String?,
) : BaseSpecialStoreDiData()
