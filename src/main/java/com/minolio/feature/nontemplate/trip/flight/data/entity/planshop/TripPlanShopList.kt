/*
 * Adapts a plan-shop entry to ITContentItemDiData, exposing its banner and deal items through that
 * interface's members.
 */
package com.minolio.feature.nontemplate.trip.flight.data.entity.planshop

import com.api.banner.data.entity.BannerList
import com.api.like.data.LikeInfo
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.template.data.entity.unit.content.ITContentItemDiData

/* 기획전 */
data class TripPlanShopList(
    val planshopInfo: BannerList?,
    val planshopItemList: ArrayList<DealItemUnit>?
) : ITContentItemDiData {
    override val banr: BannerList?
        get() = planshopInfo

    /**
     * Like information is always null for this entry.
     */
    override val clipInfo: LikeInfo?
        get() = null

    /**
     * Returns the same list reference as planshopItemList, so changes to either are visible
     * through both.
     */
    override val itemList: ArrayList<DealItemUnit>?
        get() = planshopItemList
}
