/*
 * Binds a fragment as a Boolean callback forwarding each value to ProdReviewFragment.updateMedia.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import kotlin.jvm.internal.FunctionReferenceImpl

class MediaUpdateHandler(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, ProdReviewFragment::class.java, "updateMedia", "updateMedia(Z)V", 0), Function1<Boolean, Unit> {
    /**
     * Fails at the cast for any other receiver.
     */
    override fun invoke(update: Boolean) {
        (receiver as ProdReviewFragment).updateMedia(update)
    }
}
