/*
 * A horizontal grid layout manager that lays out one extra page width on each side and scrolls
 * only when items outnumber spans. Span counts above 2 become 3. Page width comes through a weak
 * reference, so the manager does not keep the view alive.
 */
package com.minolio.base.presentation.variabletemplate.unit.swipe.review.widget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class TStackSwipeReviewLayoutManager(recyclerView: RecyclerView): GridLayoutManager(
    recyclerView.context, 3, RecyclerView.HORIZONTAL, false) {

    private val recyclerViewRef = WeakReference(recyclerView)

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        extraLayoutSpace[0] = pageSize
        extraLayoutSpace[1] = pageSize
    }

    override fun canScrollHorizontally() = itemCount > spanCount

    val pageSize: Int
        get() = recyclerViewRef.get()?.run {
            // Example: width 1080 with 24 padding on each side gives 1032; once the view is
            // collected, 0.
            width - paddingLeft - paddingRight
        } ?: 0

    override fun setSpanCount(spanCount: Int) {
        if(spanCount > 2) {
            super.setSpanCount(3)
        } else {
            super.setSpanCount(spanCount)
        }
    }
}
