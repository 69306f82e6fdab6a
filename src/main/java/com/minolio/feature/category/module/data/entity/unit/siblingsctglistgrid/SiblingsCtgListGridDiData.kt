package com.minolio.feature.category.module.data.entity.unit.siblingsctglistgrid

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

import java.util.ArrayList

/**
 * Unit::텍스트그리드
 *
 * @property ctgList 카테고리 리스트타입
 */
data class SiblingsCtgListGridDiData(
    val ctgList: ArrayList<DisplayCategoryItemDiData>?
) : BaseClientModuleItemDiData()
