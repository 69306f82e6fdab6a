/*
 * Binds a horizontal row of quick-link items inside a parent list: the holder owns one nested
 * adapter and wires it to the inner RecyclerView once in init. On each bind it swaps in the new
 * banner list and resets the scroll.
 */
package com.minolio.feature.template.presentation.unit.dept.quick

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.math.roundToInt
import unnamed.BaseViewHolder7 as BaseViewHolder
import unnamed.LinearSpacingItemDecoration as ItemGapDecoration
import unnamed.NestedRecyclerAdapter
import unnamed.QuickLinkBinding
import unnamed.QuickLinkViewHolder6 as QuickLinkViewHolder
import unnamed.TDeptQuickSwipeInnerUiData
import unnamed.TDeptQuickSwipeUiData
import unnamed.UnitDeptQuickSwipeBinding
import unnamed.UnitSetResolver
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.inflater

class TDeptQuickSwipeHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<UnitDeptQuickSwipeBinding, TDeptQuickSwipeUiData>(
        UnitDeptQuickSwipeBinding.inflate(parent.inflater, parent, false),
        property
    ) {
    private val adapter: NestedRecyclerAdapter<QuickLinkBinding, TDeptQuickSwipeInnerUiData> =
        NestedRecyclerAdapter(property, QuickLinkViewHolder::class.java)

    init {
        binding.rvQuickLink.run {
            isNestedScrollingEnabled = false
            layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
                // Allows horizontal scrolling only while some item is cut off at either end; with
                // 4 items all fully visible, last is 3, which equals itemCount - 1, and first is
                // 0, so this returns false and the row does not scroll.
                override fun canScrollHorizontally(): Boolean {
                    return findLastCompletelyVisibleItemPosition() < this@TDeptQuickSwipeHolder.adapter.itemCount -1
                        || findFirstCompletelyVisibleItemPosition() > 0
                }
            }
            addItemDecoration(ItemGapDecoration(UnitSetResolver.getUnitRawDimension(bridgeCallback).roundToInt(), 5))
            itemAnimator = null
            adapter = this@TDeptQuickSwipeHolder.adapter
        }
    }

    override fun onDataChanged(data: TDeptQuickSwipeUiData, position: Int) {
        adapter.setInnerData(data.bannerList)
        // Recycled holders keep their previous scroll offset, so the row is moved back to the
        // first item after the new data is set.
        binding.rvQuickLink.scrollToPosition(0)
    }
}
