/*
 * Binds a fragment as a callback that passes each ArrayList of ListItemData to
 * ProdReviewFragment.showDataList.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.ListItemData
import java.util.ArrayList

/**
 * The base records arity one, the bound receiver and the target method.
 */
class DataListHandler(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, ProdReviewFragment::class.java, "showDataList", "showDataList(Ljava/util/ArrayList;)V", 0), Function1<ArrayList<ListItemData>, Unit> {
    override fun invoke(list: ArrayList<ListItemData>) {
        (receiver as ProdReviewFragment).showDataList(list)
    }
}
