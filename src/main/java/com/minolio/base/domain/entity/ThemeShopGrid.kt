package com.minolio.base.domain.entity

import com.minolio.base.data.entity.BannerList

/**
 * Both title names and the link may be null, but the banner list cannot.
 */
class ThemeShopGrid(
    var maiTitleNm1: String?,    // 타이틀명 1
    var maiTitleNm2: String?,    // 타이틀명 2
    var lnkdUrl: String?,        // 링크 URL
    var banrList: List<BannerList>  // 배너 항목 리스트
)
