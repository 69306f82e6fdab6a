package com.minolio.feature.product.detail.data.entity.cmm.assoitem

import com.minolio.base.data.entity.PromotionUnit
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList

/**
 * "Asso" 데이터 객체를 나타냅니다.
 *
 * @property type 아이템 목록 타입
 * @property titleUnit 제목 유닛
 * @property contentsUnit 컨텐츠 유닛
 * @property endPlusUnit 끝표시 유닛
 * @property eventPromList 프로모션 유닛
 * @property itemList 아이템 유닛
 */
data class AssoItem(
    val type : String?,
    val titleUnit : AssoTitleUnit?,
    val contentsUnit : AssoContentsUnit?,
    val endPlusUnit : AssoEndPlusUnit?,
    val eventPromList : ArrayList<PromotionUnit>?,
    val itemList : ArrayList<ItemUnit>?,
    val ractLgNm: String?,
    val tareaCd:String?
)
