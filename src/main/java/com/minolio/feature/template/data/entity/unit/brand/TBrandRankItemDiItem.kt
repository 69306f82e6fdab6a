package com.minolio.feature.template.data.entity.unit.brand

import com.api.like.data.LikeInfo
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

import java.util.ArrayList

/**
 * Every field is nullable, and rank and rank change arrive as strings rather than numbers.
 */
data class TBrandRankItemDiItem(
    /* 식별ID */ val spcshopId: String?,
    /* 브랜드설명 */ val spcshopDesc: String?,
    /* 순위 */ val rank: String?,
    /* 순위변동 */ val flucOrdr: String?,
    /* 순위유형 */ val flucType: String?,
    /* 연동 URL */ val lnkdUrl: String?,
    /* 상품 목록 */ val itemList: ArrayList<ItemUnit>?,
    /* 좋아요정보 */ val clipInfo: LikeInfo?,
)
