/*
 * Binds a fragment as a String callback forwarding each name to
 * ProdReviewFragment.setNextStepName.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import kotlin.jvm.internal.FunctionReferenceImpl

class NextStepNameSetter(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, ProdReviewFragment::class.java, "setNextStepName", "setNextStepName(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    /**
     * The parameter is non-null, so a null name fails before it reaches the fragment.
     */
    override fun invoke(name: String) {
        (receiver as ProdReviewFragment).setNextStepName(name)
    }
}
