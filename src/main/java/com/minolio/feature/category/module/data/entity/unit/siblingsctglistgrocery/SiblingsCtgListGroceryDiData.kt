package com.minolio.feature.category.module.data.entity.unit.siblingsctglistgrocery

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

import java.util.ArrayList

/**
 * @property ctgList 카테고리 리스트타입
 */
data class SiblingsCtgListGroceryDiData(
    val ctgList: ArrayList<DisplayCategoryItemDiData>?
) : BaseClientModuleItemDiData()
