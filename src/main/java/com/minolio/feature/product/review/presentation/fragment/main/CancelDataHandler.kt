/*
 * Binds a fragment as a Boolean callback that forwards each value to
 * ProdReviewFragment.handleCancelData.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import kotlin.jvm.internal.FunctionReferenceImpl

class CancelDataHandler(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, ProdReviewFragment::class.java, "handleCancelData", "handleCancelData(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(isCancelled: Boolean) {
        (receiver as ProdReviewFragment).handleCancelData(isCancelled)
    }
}
