package com.minolio.feature.brandstore.scfilter.category.data.entity

import com.minolio.feature.search.abcmm.data.entity.BaseSearchModuleDiData

/**
 * 브랜드스토어 > 카테고리 탭 필터
 */
class BrandStoreSubCategoryFilterDiData : BaseSearchModuleDiData()
