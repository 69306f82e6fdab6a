package com.minolio.feature.search.result.data.entity

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData
import com.minolio.feature.search.abcmm.data.entity.BaseSearchModuleDiData

/**
 * Search result module data; every field is nullable, so callers must handle a missing URL, flag,
 * keyword or react payload.
 */
data class SearchResultDiData(
    val directUrl: String?, // 직접 이동 URL
    val moreUrl: String?, // 더보기 URL
    val filteringUrl: String?, // 필터 URL
    val brandUrl: String?, // 브랜드관 URL
    val cartRecomUrl: String?, // 장바구니 추천 URL
    val hasNext: Boolean?, // 페이징 여부
    val react: ClientModuleReactDiData?,
    // 대체 검색어
    val replaceKeyword : String?,
    // GNB 잠금 여부
    val lockGnb : Boolean?
) : BaseSearchModuleDiData()
