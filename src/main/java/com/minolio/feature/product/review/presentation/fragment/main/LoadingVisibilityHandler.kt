/*
 * Binds a fragment as a Boolean callback forwarding each value to ProdReviewFragment.showLoading,
 * like LoadingIndicatorHandler.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import kotlin.jvm.internal.FunctionReferenceImpl

class LoadingVisibilityHandler(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, ProdReviewFragment::class.java, "showLoading", "showLoading(Z)V", 0), Function1<Boolean, Unit> {
    /**
     * Fails at the cast for any other receiver.
     */
    override fun invoke(show: Boolean) {
        (receiver as ProdReviewFragment).showLoading(show)
    }
}
