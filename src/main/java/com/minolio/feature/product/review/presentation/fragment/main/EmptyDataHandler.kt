/*
 * Binds a fragment as a Boolean callback forwarding each value to
 * ProdReviewFragment.handleEmptyData.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import kotlin.jvm.internal.FunctionReferenceImpl

class EmptyDataHandler(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, ProdReviewFragment::class.java, "handleEmptyData", "handleEmptyData(Z)V", 0), Function1<Boolean, Unit> {
    /**
     * Any receiver that is not a ProdReviewFragment fails at the cast.
     */
    override fun invoke(isEmpty: Boolean) {
        (receiver as ProdReviewFragment).handleEmptyData(isEmpty)
    }
}
