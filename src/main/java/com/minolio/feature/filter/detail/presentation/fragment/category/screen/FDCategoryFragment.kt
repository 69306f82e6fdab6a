/*
 * Keeps the category list's scroll position across changes to which filter type is selected. On
 * the first status callback where this fragment's filter type is selected, it records the first
 * visible item's adapter position and top offset. When a later callback reports the type
 * unselected, it restores and clears that pair. Restoring hides the RecyclerView, waits for the
 * adapter's data change, then under runWithLock posts the scroll and shows the list again.
 */
package com.minolio.feature.filter.detail.presentation.fragment.category.screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.filter.detail.presentation.fragment.abcmm.screen.FDPagerFragment
import com.minolio.feature.filter.detail.presentation.fragment.category.vm.FDCategoryViewModel
import unnamed.UnitViewState
import unnamed.FilterStateBridge as FDStatus
import unnamed.RecyclerViewUtils

class FDCategoryFragment : FDPagerFragment() {
    override val viewModel: FDCategoryViewModel by viewModels(
        factoryProducer = {
            ViewModelFactory(this)
        }
    )

    /**
     * Null while nothing awaits restoring; filled only once per selected period, so repeated
     * selected callbacks do not overwrite it.
     */
    private var savedPosition: Pair<Int, Int>? = null

    /**
     * Falls back to (0, 0) when the layout manager is not a LinearLayoutManager or no holder is
     * bound at the first visible position, e.g. an empty list.
     */
    fun currentScrollPosition(): Pair<Int, Int> {
        var position = 0
        var offset = 0
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val firstVisibleItem: RecyclerView.ViewHolder? =
                recyclerView?.findViewHolderForAdapterPosition(firstVisibleItemPosition)
            if (firstVisibleItem != null) {
                position = firstVisibleItem.bindingAdapterPosition
                // The item's top relative to the RecyclerView, negative when it is partly scrolled
                // off, e.g. -40.
                offset = firstVisibleItem.itemView.top
            }
        }
        return position to offset
    }

    fun restoreScrollPosition(position: Int, offset: Int) {
        // The list stays hidden until the scroll is applied, so the position before the jump is
        // not shown.
        recyclerView?.visibility = View.INVISIBLE
        RecyclerViewUtils.postOnAdapterDataChanged(recyclerView) {
            runWithLock {
                // Posting runs the scroll after layout work already queued on the view.
                recyclerView?.post {
                    RecyclerViewUtils.scrollToPositionWithOffset(recyclerView, position, offset)
                    recyclerView?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerViewHelper?.getAdapter()?.setCustomProperty(UnitViewState(status, viewModel, MutableLiveData()))

        // Remember the scroll position while this filter type is selected and restore it once it is not
        status?.addCallback(object : FDStatus.ChangeCallback {
            override fun onChanged() {
                // This is true only when status exists and answers false; a null status falls into
                // the selected branch. A null filterType is checked as an empty string.
                val isUnselected = status?.isSelectedFilterType(filterType ?: "") == false
                if (isUnselected) {
                    val position = savedPosition
                    if (position != null) {
                        restoreScrollPosition(position.first, position.second)
                        savedPosition = null
                    }
                } else {
                    // Example: selected with item 12 at top -40 saves (12, -40); unselecting
                    // scrolls back there and clears it.
                    if (savedPosition == null) {
                        savedPosition = currentScrollPosition()
                    }
                }
            }
        })
    }


}
