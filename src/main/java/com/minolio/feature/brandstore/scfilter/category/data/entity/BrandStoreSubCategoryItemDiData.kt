package com.minolio.feature.brandstore.scfilter.category.data.entity

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import java.util.ArrayList

/**
 * 브랜드스토어 > 카테고리 탭 > 아이템
 */
data class BrandStoreSubCategoryItemDiData(
    val ctgItemData: BrandStoreSubCategoryItemDataDiData?,
    val sortFilterList: ArrayList<FilterUnitItemDiData>?
)
