package com.minolio.feature.product.detail.data.entity.cmm.assoitem

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList

/**
 * "Asso" 데이터 객체를 나타냅니다.
 *
 * @property mainTitle 메인 타이틀
 * @property assoItemList 연관 아이템 리스트
 * @property itemList 아이템 유닛 리스트
 */
data class AssoData(
    val assoItemList : ArrayList<AssoItem>?,
    val endlessUrl : String?,
    val tareaCd : String?,
    val mainTitle : String?,
    val advertArea : String?,
    val itemList : ArrayList<ItemUnit>?
)
