package com.minolio.base.data.entity.varialbletemplate

import com.minolio.base.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import java.util.ArrayList

/**
 * Every field is nullable, so titles, content and both lists may be null rather than empty.
 */
data class Magazine(
    val shpgMgzId: String?,            // 매거진 아이디
    val title1: String?,               // 매거진 제목
    val title2: String?,               // 매거진 부제목
    val cnttTitle: String?,            // 콘텐츠 제목
    val cntt: String?,                 // 콘텐츠 내용
    val banrList: ArrayList<BannerList>?,  // 배너 리스트
    val itemList: ArrayList<DealItemUnit>? // 아이템 리스트
)
