/*
 * Describes one ranked special-shop record: its id and name, its rank and change indicators, a
 * link, its product items and like info.
 */
package com.minolio.base.data.entity.template.unit.brandrank

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.data.entity.like.LikeInfo

import java.util.ArrayList

/**
 * Every field is nullable, and rank and change values are kept as strings rather than numbers.
 */
data class TBrandRankItemDiItem(

    val spcshopId: String?,                     //스페셜샵 ID

    val spcshopDesc: String?,                   //스페셜샵 명

    val rank: String?,                          //순위

    val flucOrdr: String?,                      //순위 변동표시

    val flucType: String?,                      //순위 변동

    val lnkdUrl: String?,                       //shortcut url

    val itemList: ArrayList<ItemUnit>?,         //상품정보

    val clipInfo: LikeInfo?
)
