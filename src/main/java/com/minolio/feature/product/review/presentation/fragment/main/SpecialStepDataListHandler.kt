/*
 * Binds a fragment as a callback passing a pair of an Int and an ArrayList of ListItemData to
 * ProdReviewFragment.showSpecialStepDataList.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.ListItemData
import java.util.ArrayList

class SpecialStepDataListHandler(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, ProdReviewFragment::class.java, "showSpecialStepDataList", "showSpecialStepDataList(Lkotlin/Pair;)V", 0), Function1<Pair<Int, ArrayList<ListItemData>>, Unit> {
    /**
     * The pair has the same shape as the input of PostingDataListHandler.
     */
    override fun invoke(pair: Pair<Int, ArrayList<ListItemData>>) {
        (receiver as ProdReviewFragment).showSpecialStepDataList(pair)
    }
}
