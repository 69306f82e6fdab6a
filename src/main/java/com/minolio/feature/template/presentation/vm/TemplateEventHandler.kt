/*
 * Callbacks the template views use to report user actions to the view model, from expanding and
 * collapsing holders to tab, filter, swipe, location, video and coupon events. It extends
 * TalkVoteSwipeListener and redeclares its vote swipe method.
 */
package com.minolio.feature.template.presentation.vm

import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitItemDiData
import unnamed.RequestItem
import unnamed.CategoryState
import unnamed.DeptHistNCtgUiData
import unnamed.HolderInfo
import unnamed.PagerTabHolder as PagerItemData
import unnamed.TDeliveryQuickTitleUiData as StoreInfo
import unnamed.TSubTabUiData as SubTabData
import unnamed.TTalkVoteSwipeUiData
import unnamed.TTvOnAirVideoUiData
import unnamed.TalkVoteSwipeListener
import unnamed.TemplateAction
import unnamed.VoteItem

interface TemplateEventHandler : TalkVoteSwipeListener {
    fun onExpand(holderInfo: ArrayList<HolderInfo>, indexInfo: HolderInfo.IndexInfo)

    fun onCollapse(holderInfo: ArrayList<HolderInfo>, indexInfo: HolderInfo.IndexInfo)

    /**
     * pendingEvent defaults to null and onCheckStickyable to a no-op, so callers may pass only the
     * request data and index info.
     */
    fun onClickTab(
        data: RequestItem,
        indexInfo: HolderInfo.IndexInfo,
        pendingEvent: TemplateAction? = null,
        onCheckStickyable: (HolderInfo.IndexInfo) -> Unit = {},
    )

    fun onClickHistoryTab(data: DeptHistNCtgUiData, indexInfo: HolderInfo.IndexInfo)

    fun onClickSubTab(data: SubTabData<*>, indexInfo: HolderInfo.IndexInfo)

    fun onClickFilter(data: CategoryState, indexInfo: HolderInfo.IndexInfo)

    fun onSwipeTripleImgItem(
        data: PagerItemData, isNext: Boolean, indexInfo: HolderInfo.IndexInfo
    )

    override fun onTalkVoteSwipeItem(
        indexInfo: HolderInfo.IndexInfo,
        uiData: TTalkVoteSwipeUiData?,
        voteItem: VoteItem,
        selectVoteData: VoteItem.SelectVoteData
    )

    /**
     * The same callback type is what LocInfoAgreementCollector passes to requestLocationAndFetch
     * after a successful agreement.
     */
    fun showLocInfoAgreePopup(data: StoreInfo, callback: (String) -> Unit)

    fun requestLocationAndFetch(callback: (String) -> Unit)

    fun onTvOnAirFinished(
        data: TTvOnAirVideoUiData,
        indexInfo: HolderInfo.IndexInfo
    )

    fun onClickCouponDownload(data: TCouponUnitItemDiData)

    /**
     * offset defaults to 0, so callers may scroll to the indexed position without adjustment.
     */
    fun onScrollToPositionWithOffSet(indexInfo: HolderInfo.IndexInfo, offset: Int = 0)
}
