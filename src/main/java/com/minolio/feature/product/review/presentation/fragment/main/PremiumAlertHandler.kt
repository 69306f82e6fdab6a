/*
 * Binds a fragment as a Boolean callback forwarding each value to
 * ProdReviewFragment.handlePremiumAlert.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import kotlin.jvm.internal.FunctionReferenceImpl

class PremiumAlertHandler(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, ProdReviewFragment::class.java, "handlePremiumAlert", "handlePremiumAlert(Z)V", 0), Function1<Boolean, Unit> {
    /**
     * Fails at the cast for any other receiver.
     */
    override fun invoke(show: Boolean) {
        (receiver as ProdReviewFragment).handlePremiumAlert(show)
    }
}
