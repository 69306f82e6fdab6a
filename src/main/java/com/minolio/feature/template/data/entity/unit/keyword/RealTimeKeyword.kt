package com.minolio.feature.template.data.entity.unit.keyword

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList
import unnamed.RankingDao

// 역직렬화로 null이 들어올 수 있어 getter에서 빈 문자열로 대체
class RealTimeKeyword {
    //최우선 키워드 순위
    var bestRankg = ""
        get() = field ?: ""

    //현재 키워드 순위
    var vrbRankg = ""
        get() = field ?: ""

    //사이트 구분
    var siteNo = ""
        get() = field ?: ""

    //키워드 명칭
    var srchwd = ""
        get() = field ?: ""

    var dispCtgZoneId = ""
        get() = field ?: ""

    //추이
    var accumDgr = ""
        get() = field ?: ""
    /**
     * Unlike the string fields, rankingDao and items have no getter fallback and may stay null.
     */
    var rankingDao: RankingDao? = null

    //개별 아이템
    var items: ArrayList<ItemUnit>? = null
    /**
     * Starts false and gets no null fallback.
     */
    var isSelect = false

    var srchwdBestTypeCd = ""
        get() = field ?: ""
    var accumDt = ""
        get() = field ?: ""
}
