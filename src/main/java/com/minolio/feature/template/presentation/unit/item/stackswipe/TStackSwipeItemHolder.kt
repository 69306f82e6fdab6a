/*
 * Shows a product list as a horizontal grid of three rows: a custom GridLayoutManager sizes each
 * item, a divider decoration and SpacingItemDecoration add gaps, and ReactingItemAdapter supplies
 * the items. Each bind scrolls back to the start before handing the new data to the adapter.
 * SpacingItemDecoration reads the grid's span groups, which are columns here, to give the first,
 * middle and last columns different horizontal offsets.
 */
package com.minolio.feature.template.presentation.unit.item.stackswipe

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.BaseViewHolder7 as BaseViewHolder
import unnamed.DecorationUtils
import unnamed.DensityUtils
import unnamed.ReactingItemAdapter
import unnamed.StackSwipeData
import unnamed.UnitProductListBinding
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.inflater
import unnamed.toPx

class TStackSwipeItemHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<UnitProductListBinding, StackSwipeData>(
        UnitProductListBinding.inflate(parent.inflater, parent, false),
        property
    ) {
    private val adapter = ReactingItemAdapter(property)

    init {
        binding.rvProduct.run {
            val mLayoutManager =
                object : GridLayoutManager(context, 3, HORIZONTAL, false) {
                    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                        // `adapter` resolves to the RecyclerView's adapter through run; it is null
                        // until it is set below, which counts as 0 items.
                        val itemCount = adapter?.itemCount ?: 0
                        // With more items than the 3 rows, for example 5, the grid needs a second
                        // column, so each item gets a fixed width of 260 converted by toPx; with 3
                        // or fewer, all items share one column that fills the parent width.
                        lp?.width =
                            if (itemCount > spanCount) {
                                260.toPx().roundToInt()
                            } else {
                                ViewGroup.LayoutParams.MATCH_PARENT
                            }
                        return super.checkLayoutParams(lp)
                    }
                }
            layoutManager = mLayoutManager
            addItemDecoration(DecorationUtils.getNLDecoration(context, 10, 1))
            addItemDecoration(SpacingItemDecoration(context, 30, 15))
            adapter = this@TStackSwipeItemHolder.adapter
        }
    }

    override fun onDataChanged(data: StackSwipeData, position: Int) {
        binding.rvProduct.scrollToPosition(0)
        adapter.setData(data)
    }

    private class SpacingItemDecoration(
        context: Context,
        hSpaceDp: Int,
        hEdgeDp: Int = 0
    ) : RecyclerView.ItemDecoration() {

        private val spacing: Int = DensityUtils.dpToPx(context, hSpaceDp)
        private val firstSpacing: Int = DensityUtils.dpToPx(context, hEdgeDp)
        /**
         * Column index of the last item, recomputed on every offset pass from the current item count.
         */
        private var lastPosition = -1

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Cleared first so that the early returns below leave the view with no offset.
            outRect.setEmpty()

            val layoutManager = parent.layoutManager as? GridLayoutManager
                ?: return // GridLayoutManager 가 아니면 동작하지 않음.

            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION || parent.adapter == null) return

            // 그리드의 SpanCount를 가져옴
            val spanCount = layoutManager.spanCount

            // 마지막 아이템의 열 위치 계산
            // Example: 7 items over 3 rows fill columns 0, 1 and 2, so the last column is 2.
            lastPosition = layoutManager.spanSizeLookup.getSpanGroupIndex(
                parent.adapter!!.itemCount - 1, spanCount
            )
            // 현재 뷰의 열 위치 계산
            val spanGroupIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(position, spanCount)
            // Only horizontal gaps are set. The first column gets the edge on the left and the
            // spacing on the right. When there is a single column it is also the last, yet this
            // branch wins, so its right gap is spacing rather than the edge.
            if (spanGroupIndex == 0) { // 첫 번째 열
                outRect[firstSpacing, 0, spacing] = 0
            } else if (spanGroupIndex == lastPosition) { // 마지막 열
                outRect[0, 0, firstSpacing] = 0
            } else { // 중간 열
                outRect[0, 0, spacing] = 0
            }
        }
    }
}
