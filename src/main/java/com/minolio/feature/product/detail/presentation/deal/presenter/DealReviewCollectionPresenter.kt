/*
 * Keeps the request parameters inherited from ReviewCollectionPresenter pointed at the item picked
 * in the deal's selector. Position -1 means the representative item, with values taken from state.
 * Other positions read the matching entry of iDealMergeItemData's dealCmptMergeItems. init calls
 * updateParameters once with the constructor position, and later selections must call it again.
 */
package com.minolio.feature.product.detail.presentation.deal.presenter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.util.Pair

import com.minolio.feature.product.detail.presentation.common.review.collection.presenter.ReviewCollectionPresenter

import unnamed.getDealCmptMergeItemListAndShowAll
import unnamed.DealItemData
import unnamed.DealCmptMergeItemsHolder
import unnamed.ListUtils2
import unnamed.ProductFilterState
import unnamed.ReviewOptionView
import unnamed.ReviewSection
import unnamed.ScreenContext
import unnamed.SectionItemStore

@StabilityInferred(parameters = 0)
class DealReviewCollectionPresenter(
    baseView: ReviewOptionView,
    private val iDealMergeItemData: DealCmptMergeItemsHolder?,
    iModel: SectionItemStore<ReviewSection.Section>,
    bridgeCallback: ScreenContext,
    state: ProductFilterState,
    override var currentPosition: Int,
    isFullCaseTest: Boolean = false
) : ReviewCollectionPresenter("DEAL", baseView, iModel, bridgeCallback, state, isFullCaseTest) {

    override var isInTotalMode: Boolean = false
    /**
     * This is fixed at false here. Whether the representative item is selected is reported through
     * isRepItemYn instead.
     */
    override val isItemReviewYn: Boolean = false
    override var itemIdPair: Pair<String, String> = Pair("", "")

    override var siteNo: String = ""
    override var saleStrNo: String = ""
    override var itemRegDivCd: String = ""

    /**
     * This is derived from currentPosition on every read, so it agrees with isInTotalMode after
     * updateParameters. For example, it is true after updateParameters(-1).
     */
    override val isRepItemYn: Boolean get() {
        return currentPosition == -1
    }

    fun getSelectionLayoutData(): ArrayList<DealItemData> {
        return getDealCmptMergeItemListAndShowAll(iDealMergeItemData?.dealCmptMergeItems)
    }

    fun updateParameters(index: Int) {
        this.currentPosition = index
        if (index == -1) { //대표상품
            isInTotalMode = true
            itemIdPair = Pair.create<String, String>("repItemId", state.itemId)
            siteNo = state.siteNo.orEmpty()
            saleStrNo = state.saleStrNo.orEmpty()
            itemRegDivCd = state.itemRegDivCd.orEmpty()
        } else { // 구성상품에 대한 정보 업데이트
            isInTotalMode = false
            iDealMergeItemData?.dealCmptMergeItems?.let {
                // With no parent holder, no entry, or no cmptItemList at index, itemIdPair,
                // siteNo, saleStrNo and itemRegDivCd keep their earlier values.
                val currentData = ListUtils2.getOrNull(it, index)
                currentData?.cmptItemList?.let {
                    itemIdPair = Pair.create<String, String>("itemId", it.itemId)
                    siteNo = it.siteNo.orEmpty()
                    saleStrNo = it.salestrNo.orEmpty()
                    itemRegDivCd = it.itemRegDivCd.orEmpty()
                }
            }
        }
    }

    init {
        updateParameters(currentPosition)
    }

}
