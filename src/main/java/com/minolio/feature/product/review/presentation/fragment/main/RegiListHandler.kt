/*
 * Binds a fragment as a callback that passes a possibly null ReviewRegList to
 * ProdReviewFragment.handleRegiList.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import com.minolio.feature.product.review.data.entity.ReviewRegList
import kotlin.jvm.internal.FunctionReferenceImpl

class RegiListHandler(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, ProdReviewFragment::class.java, "handleRegiList", "handleRegiList(Lcom/minolio/feature/product/review/data/entity/ReviewRegList;)V", 0), Function1<ReviewRegList?, Unit> {
    /**
     * A null list is passed through, not filtered here.
     */
    override fun invoke(list: ReviewRegList?) {
        (receiver as ProdReviewFragment).handleRegiList(list)
    }
}
