/*
 * Adapts the shared review collection presenter to a product page. The item-review flag comes from
 * the constructor, representative-item and total modes start off, and the current position is
 * fixed at -1. Registration, store and site values are read from ProductFilterState on each
 * access, with null turned into an empty string, and the item id is paired with the key itemId.
 */
package com.minolio.feature.product.detail.presentation.prod.presenter

import androidx.core.util.Pair
import com.minolio.feature.product.detail.presentation.common.review.collection.presenter.ReviewCollectionPresenter
import unnamed.ProductFilterState
import unnamed.ReviewOptionView
import unnamed.ReviewSection
import unnamed.ScreenContext
import unnamed.SectionItemStore

class ProdReviewCollectionPresenter(
    inflowType: String,
    baseView: ReviewOptionView,
    iModel: SectionItemStore<ReviewSection.Section>,
    bridgeCallback: ScreenContext,
    state: ProductFilterState,
    isItemReviewYn: Boolean,
    isFullCaseTest: Boolean = false
) : ReviewCollectionPresenter(inflowType, baseView, iModel, bridgeCallback, state, isFullCaseTest) {

    override var isRepItemYn: Boolean = false

    override val isItemReviewYn: Boolean = isItemReviewYn

    override var isInTotalMode: Boolean = false

    override val currentPosition: Int = -1

    override val itemRegDivCd: String get() {
        return state.itemRegDivCd ?: ""
    }

    override val saleStrNo: String get() {
        return state.saleStrNo ?: ""
    }

    override val siteNo: String get() {
        return state.siteNo ?: ""
    }

    override val itemIdPair: Pair<String, String> get() {
        return Pair.create("itemId", state.itemId)
    }
}
