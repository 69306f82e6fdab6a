/*
 * Binds a fragment as a callback passing a pair of an Int and a Boolean to
 * ProdReviewFragment.updateSpecialStepComplete.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import kotlin.jvm.internal.FunctionReferenceImpl

class SpecialStepCompleteUpdater(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, ProdReviewFragment::class.java, "updateSpecialStepComplete", "updateSpecialStepComplete(Lkotlin/Pair;)V", 0), Function1<Pair<Int, Boolean>, Unit> {
    /**
     * The pair is forwarded whole.
     */
    override fun invoke(pair: Pair<Int, Boolean>) {
        (receiver as ProdReviewFragment).updateSpecialStepComplete(pair)
    }
}
