/*
 * Binds a fragment as an Int callback forwarding a view type to
 * ProdReviewFragment.notifyItemChangedByViewType.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import kotlin.jvm.internal.FunctionReferenceImpl

class ItemChangeNotifier(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, ProdReviewFragment::class.java, "notifyItemChangedByViewType", "notifyItemChangedByViewType(I)V", 0), Function1<Int, Unit> {
    /**
     * The value is a view type, not an adapter position.
     */
    override fun invoke(viewType: Int) {
        (receiver as ProdReviewFragment).notifyItemChangedByViewType(viewType)
    }
}
