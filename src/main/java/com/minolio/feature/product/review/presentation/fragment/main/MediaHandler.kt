/*
 * Binds a fragment as a callback that passes a possibly null ArrayList of ListItemData to
 * ProdReviewFragment.showMedia.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.ListItemData
import java.util.ArrayList

class MediaHandler(
    fragment: Any?
) : FunctionReferenceImpl(1, fragment, ProdReviewFragment::class.java, "showMedia", "showMedia(Ljava/util/ArrayList;)V", 0), Function1<ArrayList<ListItemData>?, Unit> {
    /**
     * Null is forwarded as is, unlike the non-null list in DataListHandler.
     */
    override fun invoke(list: ArrayList<ListItemData>?) {
        (receiver as ProdReviewFragment).showMedia(list)
    }
}
