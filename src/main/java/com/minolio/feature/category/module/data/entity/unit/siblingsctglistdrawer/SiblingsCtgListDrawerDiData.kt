package com.minolio.feature.category.module.data.entity.unit.siblingsctglistdrawer

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

import java.util.ArrayList

/**
 * Unit::텍스트서랍
 *
 * @property ctgList 카테고리 리스트타입
 */
data class SiblingsCtgListDrawerDiData(
    val ctgList: ArrayList<DisplayCategoryItemDiData>?
) : BaseClientModuleItemDiData()
