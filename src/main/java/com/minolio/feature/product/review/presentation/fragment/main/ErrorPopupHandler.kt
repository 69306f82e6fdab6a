/*
 * Binds a fragment as a callback that passes a pair of strings to
 * ProdReviewFragment.showErrorPopup.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorPopupHandler(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, ProdReviewFragment::class.java, "showErrorPopup", "showErrorPopup(Lkotlin/Pair;)V", 0), Function1<Pair<String, String>, Unit> {
    /**
     * The pair goes through unchanged, and its two strings are not inspected here.
     */
    override fun invoke(pair: Pair<String, String>) {
        (receiver as ProdReviewFragment).showErrorPopup(pair)
    }
}
