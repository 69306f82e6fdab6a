package com.minolio.feature.template.data.entity.unit.brand

/**
 * One brandBests entry; each field may be null, so an entry may lack an ID or link.
 */
data class TBrandRankRollingInnderDiData(
    /* 브랜드 ID */ val brandId: String?,
    /* 브랜드 명 */ val brandNm: String?,
    /* 연동URL */ val linkUrl: String?,
)
