/*
 * Adapts the shared Q&A collection presenter to a product page, supplying fixed settings and
 * reading request values from the ProductFilterState. Each string getter reads the state on every
 * access and turns null into an empty string, so callers always get a non-null value. The item id
 * is paired with the key itemId. Total mode starts off but stays writable.
 */
package com.minolio.feature.product.detail.presentation.prod.presenter

import androidx.core.util.Pair
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnAData
import com.minolio.feature.product.detail.presentation.common.qna.collection.presenter.QnACollectionPresenter
import unnamed.SubLoadingDataKt as LoadingDataFactory
import unnamed.ProductFilterState
import unnamed.QnAActionView
import unnamed.QnaSection
import unnamed.QnATitleUiData as QnaTitleUiData
import unnamed.ScreenContext
import unnamed.SectionItemStore
import unnamed.getQnaTitleUiData

class ProdQnACollectionPresenter(
    inflowType: String?,
    baseView: QnAActionView,
    iModel: SectionItemStore<QnaSection.SectionType>,
    bridgeCallback: ScreenContext,
    state: ProductFilterState,
    isFullCaseTest: Boolean = false
) : QnACollectionPresenter(inflowType, baseView, iModel, bridgeCallback, state, isFullCaseTest) {
    override var isInTotalMode: Boolean = false

    /**
     * Loading and refresh data come from two separate calls with the same QNA key.
     */
    override val loadingData = LoadingDataFactory.getSubLoadingData("QNA")

    override val refreshData = LoadingDataFactory.getSubLoadingData("QNA")

    override fun getTitleData(data: QnAData?): QnaTitleUiData {
        // The data may be null and is passed straight through with the flag set to true.
        return getQnaTitleUiData(data, true)
    }

    override val dispSiteNo: String get() {
        return state.dispSiteNo ?: ""
    }

    override val saleStrNo: String get() {
        return state.saleStrNo ?: ""
    }

    override val itemRegDivCd: String get() {
        return state.itemRegDivCd ?: ""
    }

    override val siteNo: String get() {
        return state.siteNo ?: ""
    }

    override val itemIdPair: Pair<String, String> get() {
        return Pair.create("itemId", state.itemId)
    }
}
