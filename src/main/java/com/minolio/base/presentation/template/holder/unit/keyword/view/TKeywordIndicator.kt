/*
 * Draws one dot per page of a bound list and moves the selected dot as that list settles onto a
 * page. Each bind call recomputes the dot count and removes the scroll listener left on the
 * previously bound list before attaching a new one. Because of this, rebinding a reused view never
 * stacks listeners. The bound list's layout manager must be a LinearLayoutManager or a subclass
 * such as GridLayoutManager, because the listener casts it to that type.
 */
package com.minolio.base.presentation.template.holder.unit.keyword.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.IndicatorAdapter

class TKeywordIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {

    private val indicatorAdapter = IndicatorAdapter()

    private var boundRecyclerView: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = indicatorAdapter
    }

    fun bind(recyclerView: RecyclerView, dataListSize: Int, itemsPerPage: Int) {
        isVisible = true
        // A partial last page counts as a page: 13 items with 6 per page give 3 dots. Fewer
        // items than one page, including 0, still give 1 dot.
        val size =
            if (dataListSize < itemsPerPage) 1 else ((dataListSize + itemsPerPage - 1) / itemsPerPage)

        indicatorAdapter.setItemCount(size)

        scrollListener?.let { boundRecyclerView?.removeOnScrollListener(it) }

        val listener = object : RecyclerView.OnScrollListener() {
            // This flag is true only between the list starting to settle and the next scroll
            // callback. As a result, the selected dot changes once each time the list starts
            // settling, not on every drag frame.
            var isScrollChanged = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    isScrollChanged = true
                } else {
                    isScrollChanged = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val lastPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (isScrollChanged) {
                    isScrollChanged = false
                    // Forward scrolls use the last visible item and backward scrolls use the
                    // first. With 6 per page, a forward settle whose last visible item is 11
                    // selects page 1.
                    if (dx > 0) {
                        indicatorAdapter.setSelect(lastPosition / itemsPerPage)
                    } else {
                        indicatorAdapter.setSelect(firstPosition / itemsPerPage)
                    }
                }
            }
        }
        recyclerView.addOnScrollListener(listener)
        // Kept so the next bind call can remove this listener from this list.
        boundRecyclerView = recyclerView
        scrollListener = listener
    }
}
