/*
 * Shows a horizontal category tab strip in a RecyclerView inside a sticky layout. setData caches
 * the tab data and log data and passes them to the adapter. Assigning bridgeCallback rebuilds the
 * adapter and replays the cached data. Tab clicks travel from the adapter through
 * TabClickForwarder to tabClickListener.
 */
package com.minolio.base.presentation.malltemplate.trip.planshop.unit.category.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.base.presentation.common.widget.ctscroll.CenterScrollLayoutManager
import com.tool.sticky.StickyLayout
import unnamed.BridgeCallback
import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem
import unnamed.CmmTabUiData
import unnamed.TripOldCategoryAdapter
import unnamed.TripOldCategoryBinding
import unnamed.inflater

class TripOldCategoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = inflater.run {
        TripOldCategoryBinding.inflate(this, this@TripOldCategoryView, true)
    }

    var cmmTabUiData: CmmTabUiData<CategoryTabItem>? = null
    var bridgeCallback: BridgeCallback? = null
        set(value) {
            field = value
            // The callback can only be given to the adapter's constructor, so a new adapter is
            // built and attached on each assignment.
            adapter = TripOldCategoryAdapter(value, TabClickForwarder())
            binding.rvCtg.adapter = adapter
            // Skipped while setData has not been called yet, leaving the new adapter empty.
            cmmTabUiData?.let { adapter.setData(it, lastLogData) }
        }
    private var lastLogData: ReactingLogData? = null
    var tabClickListener: ((cmmTabUiData: CmmTabUiData<CategoryTabItem>, dataList: ArrayList<CategoryTabItem>, isSelected: Boolean, position: Int) -> Unit)? = null
    /**
     * Built during construction while bridgeCallback is still null; a later bridgeCallback
     * assignment replaces it, and the notify methods always act on the current adapter.
     */
    private var adapter = TripOldCategoryAdapter(bridgeCallback, TabClickForwarder())

    val stickyLayout: StickyLayout
        get() = binding.layoutSticky

    init {
        binding.rvCtg.also {
            // Without an item animator, notifyItemChanged redraws a tab with no change animation.
            it.itemAnimator = null
            // Stops this horizontal list from dispatching nested-scroll events to a scrolling
            // parent.
            it.isNestedScrollingEnabled = false
            it.layoutManager = CenterScrollLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            it.adapter = adapter
        }
    }

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    fun notifyItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    fun scrollToPosition(position: Int) {
        binding.rvCtg.scrollToPosition(position)
    }

    fun setData(data: CmmTabUiData<CategoryTabItem>, logData: ReactingLogData?) {
        binding.run {
            // Cached so the bridgeCallback setter can rebind the same data to a rebuilt adapter.
            cmmTabUiData = data
            lastLogData = logData

            adapter.setData(data, logData)
            // Brings the selected tab into view after each bind. For example, selectedPos 7
            // scrolls the strip so that item 7 is shown.
            rvCtg.scrollToPosition(data.selectedPos)
        }
    }

    /**
     * @property tabClickListener 사용자 클릭 이벤트 -> adapter -> view
     * */
    private inner class TabClickForwarder : (CmmTabUiData<CategoryTabItem>, ArrayList<CategoryTabItem>, Boolean, Int) -> Unit {
        /**
         * tabClickListener is read at click time, so it may be set or changed after the adapter
         * exists; while it is null, clicks are dropped.
         */
        override fun invoke(cmmUiData: CmmTabUiData<CategoryTabItem>, dataList: ArrayList<CategoryTabItem>, selected: Boolean, position: Int) {
            tabClickListener?.invoke(cmmUiData, dataList, selected, position)
        }
    }
}
