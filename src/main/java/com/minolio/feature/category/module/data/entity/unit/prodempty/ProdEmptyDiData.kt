package com.minolio.feature.category.module.data.entity.unit.prodempty

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

/**
 * Unit::빈페이지
 *
 * @property text
 * @property btnTitle
 */
data class ProdEmptyDiData(
    val text: String?,
    val btnTitle: String?
) : BaseClientModuleItemDiData()
