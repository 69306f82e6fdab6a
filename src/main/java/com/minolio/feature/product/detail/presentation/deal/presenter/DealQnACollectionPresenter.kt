/*
 * Keeps the request parameters inherited from QnACollectionPresenter pointed at the item chosen in
 * the deal's selector. Position -1 selects the representative item and takes its values from
 * state. Any other position reads cmptItemList from that entry of the parent holder's
 * dealCmptMergeItems. init runs updateParameters once with the constructor position, and every
 * later change of selection must go through it again.
 */
package com.minolio.feature.product.detail.presentation.deal.presenter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.util.Pair

import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnAData
import com.minolio.feature.product.detail.presentation.common.qna.collection.presenter.QnACollectionPresenter

import unnamed.getDealCmptMergeItemListAndShowAll
import unnamed.DealItemData
import unnamed.DealCmptMergeItemsHolder
import unnamed.ListUtils2
import unnamed.PDLoadingData
import unnamed.SubLoadingDataKt as PDViewUtil
import unnamed.ProductFilterState
import unnamed.QnAActionView
import unnamed.QnaSection
import unnamed.QnATitleUiData as QnaTitleUiData
import unnamed.QnaTitleUiDataMapper
import unnamed.ScreenContext
import unnamed.SectionItemStore

@StabilityInferred(parameters = 0)
class DealQnACollectionPresenter(
    baseView: QnAActionView,
    private val parentDealMergeItemData : DealCmptMergeItemsHolder?,
    iModel : SectionItemStore<QnaSection.SectionType>,
    bridgeCallback: ScreenContext,
    state: ProductFilterState,
    var currentPosition : Int,
    isFullCaseTest: Boolean = false,
) : QnACollectionPresenter("DEAL", baseView, iModel, bridgeCallback, state, isFullCaseTest) {

    override var isInTotalMode : Boolean = false
    /**
     * These are empty placeholders. init comes after these initializers, so the values set by
     * updateParameters replace them.
     */
    override var itemIdPair : Pair<String, String> = Pair("", "")

    override var siteNo : String = ""
    override var dispSiteNo : String = ""
    override var saleStrNo : String = ""
    override var itemRegDivCd : String = ""

    /**
     * When there is no parent holder, the helper receives null.
     */
    fun getSelectionLayoutData() : ArrayList<DealItemData> {
        return getDealCmptMergeItemListAndShowAll(parentDealMergeItemData?.dealCmptMergeItems)
    }

    override fun getTitleData(data: QnAData?): QnaTitleUiData {
        return QnaTitleUiDataMapper.getQnaTitleUiDataFromDeal(data, currentPosition)
    }

    /**
     * Both getters build a new value on each read, so they follow the latest currentPosition.
     */
    override val loadingData: PDLoadingData get() {
        return PDViewUtil.getSubLoadingData("QNA", currentPosition)
    }
    override val refreshData: PDLoadingData get() {
        return PDViewUtil.getSubLoadingData("QNA", currentPosition)
    }


    fun updateParameters(index: Int) {
        this.currentPosition = index
        if(index == -1){//대표상품
            isInTotalMode = true
            itemIdPair = Pair.create<String, String>("repItemId", state.itemId)
            siteNo = state.siteNo.orEmpty()
            dispSiteNo = state.dispSiteNo.orEmpty()
            saleStrNo = state.saleStrNo.orEmpty()
            itemRegDivCd = state.itemRegDivCd.orEmpty()
        }else {
            isInTotalMode = false
            // 구성상품에 대한 정보 업데이트
            parentDealMergeItemData?.dealCmptMergeItems?.let {
                // If the parent holder is null, or there is no entry or cmptItemList at index, the
                // id, site and store fields keep their earlier values, while isInTotalMode is
                // already false.
                val currentData = ListUtils2.getOrNull(it, index)
                currentData?.cmptItemList?.let {
                    // The key changes from "repItemId" to "itemId". For example, index 2 yields
                    // ("itemId", the itemId of entry 2).
                    itemIdPair = Pair.create<String, String>("itemId", it.itemId)
                    siteNo = it.siteNo.orEmpty()
                    // dispSiteNo always comes from state, even for a component item.
                    dispSiteNo = state.dispSiteNo.orEmpty()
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
