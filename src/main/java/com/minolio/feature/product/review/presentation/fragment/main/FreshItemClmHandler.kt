/*
 * Binds a fragment as a callback that passes a non-null ReviewFreshItemClm to
 * ProdReviewFragment.showFreshItemClm.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import com.minolio.feature.product.review.data.entity.ReviewFreshItemClm
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The base records arity one, the bound receiver, the owner class, the method name and its JVM
 * signature.
 */
class FreshItemClmHandler(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, ProdReviewFragment::class.java, "showFreshItemClm", "showFreshItemClm(Lcom/minolio/feature/product/review/data/entity/ReviewFreshItemClm;)V", 0), Function1<ReviewFreshItemClm, Unit> {
    override fun invoke(clm: ReviewFreshItemClm) {
        (receiver as ProdReviewFragment).showFreshItemClm(clm)
    }
}
