/*
 * Binds a fragment as a Boolean callback forwarding the enabled flag to
 * ProdReviewFragment.updateRegiBtn.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import kotlin.jvm.internal.FunctionReferenceImpl

class RegiBtnUpdater(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, ProdReviewFragment::class.java, "updateRegiBtn", "updateRegiBtn(Z)V", 0), Function1<Boolean, Unit> {
    /**
     * The receiver must be a ProdReviewFragment, or the cast fails.
     */
    override fun invoke(enabled: Boolean) {
        (receiver as ProdReviewFragment).updateRegiBtn(enabled)
    }
}
