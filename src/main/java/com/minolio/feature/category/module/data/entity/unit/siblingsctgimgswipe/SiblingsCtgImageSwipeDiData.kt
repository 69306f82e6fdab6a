package com.minolio.feature.category.module.data.entity.unit.siblingsctgimgswipe

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

import java.util.ArrayList

/**
 * Unit::이미지 스와이프
 *
 * @property ctgList 카테고리 리스트타입
 */
data class SiblingsCtgImageSwipeDiData(
    val ctgList: ArrayList<DisplayCategoryItemDiData>?
) : BaseClientModuleItemDiData()
