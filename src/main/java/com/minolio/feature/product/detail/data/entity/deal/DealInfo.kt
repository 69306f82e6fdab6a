/*
 * Bundles a deal's detail data: its item, buy-button info, component and display lists, service
 * extras and live info. It serves this as AdvertFields for sharing. Summary, share name and share
 * URL all come from item and are null when item is null.
 */
package com.minolio.feature.product.detail.data.entity.deal

import com.minolio.feature.product.detail.data.entity.cmm.ExtraDataByService
import com.minolio.feature.product.detail.data.entity.cmm.LiveInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDAction
import unnamed.ShareInfo as AdvertFields
import unnamed.CommonUtils2

data class DealInfo(
    val action: PDAction? = null,
    var item: DealItem? = null,
    val itemBuyBtnInfo: DealItemBuyInfo? = null,
    val dealCmptItemList: ArrayList<DealCmptItemList>? = null, // 딜 구성 상품 리스트
    val dispDealCmptList: ArrayList<DealDispDealCmptList>? = null,
    val extraDataByService: ExtraDataByService? = null,
    val liveInfoList: ArrayList<LiveInfo>? = null,
) : AdvertFields {
    private var membershipOpenYn: String? = null

    // Falls back to "Y" when the value is missing or empty
    fun getMembershipOpenYn(): String {
        // The var is copied to a local so that the smart cast to non-null still holds after the
        // empty check.
        val value = membershipOpenYn
        return if (value.isNullOrEmpty()) "Y" else value
    }

    override fun getSummary() = item?.itemNm
    override fun getShareItemNm() = item?.itemNm
    override fun getShareItemUrl() = item?.dealItemViewUrl
    override fun getShareImageUrl() = CommonUtils2.getItemFirstImageUrl(this)
}
