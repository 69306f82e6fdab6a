/*
 * Shows the board variant of the history filter strip: the same adapter in BOARD mode, fed from
 * the filter manager's history list in reverse order. Data binding, manager callbacks, chip
 * clicks, reset and observer registration follow the same order as in FilterHistoryHolder, with
 * the click listener typed by that class's HistoryItemListener.
 */
package com.minolio.feature.comm.unit.history.filterboard

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.feature.comm.unit.history.FilterHistoryHolder
import com.minolio.feature.comm.unit.history.util.LinearLayoutManagerWrapper
import unnamed.BaseHolder
import unnamed.FilterBoardBinding
import unnamed.FilterHistoryAdapter
import unnamed.FilterHistoryUiData
import unnamed.FilterHost
import unnamed.FilterObserver as FilterListener
import unnamed.FilterLogFactory
import unnamed.FilterSource
import unnamed.FilterType
import unnamed.FilterUiModel as FilterUiData
import unnamed.BaseUnitViewHolder.ViewHolderProperty as ItemProperty
import unnamed.getInflater
import unnamed.sendReacting

class FilterBoardHolder(parent: ViewGroup, property: ItemProperty)
    : BaseHolder<FilterBoardBinding, FilterHistoryUiData>(
        FilterBoardBinding.inflate(parent.getInflater(), parent, false),
        property,
    ) ,FilterListener{
    val filterHost: FilterHost?
        get() {
            return property.customProperty as? FilterHost
        }

    init {
        // Inside run, layoutManager, smoothScrollToPosition and adapter act on the RecyclerView,
        // while logData and filterHost still resolve to the holder.
        binding.rvFilterHistory.run {
            layoutManager = LinearLayoutManagerWrapper(
                itemView.context,
                RecyclerView.HORIZONTAL,
            )
            smoothScrollToPosition(0)

            val mode = FilterHistoryAdapter.Mode.BOARD
            val listener = object : FilterHistoryHolder.HistoryItemListener {
                override fun historyItemClicked(data: FilterUiData) {
                    // Logs the click, then unchecks the chip and deletes it from the History
                    // filters through the host's manager.
                    val rc = FilterLogFactory.createFilterReactLogData(logData, data, false)
                    if (rc != null) sendReacting("t00027", rc)
                    data.checked = false

                    val host = filterHost ?: return
                    val filterManager = host.filterManager ?: return
                    filterManager.deleteFilter(FilterType.History, data)
                }
            }
            adapter = FilterHistoryAdapter(mode, listener)
        }

        property.bridgeCallback.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                filterHost?.filterManager?.removeObserver(this@FilterBoardHolder)
            }
        })

        binding.vReset.setOnClickListener { onResetClicked(this, it) }
        // Registered only after the adapter is set, since update leads to refreshHistory, which
        // casts that adapter.
        filterHost?.filterManager?.addObserver(this)
    }

    companion object {
        private fun scrollToTop(holder: FilterBoardHolder) {
            holder.binding.rvFilterHistory.scrollToPosition(0)
        }

        private fun onResetClicked(holder: FilterBoardHolder, v: View) {
            val filterUiData = holder.itemView.tag as FilterHistoryUiData
            filterUiData.filterManager.resetFilters()
            // A null log object only skips sending; the reset has already been applied.
            val rc = FilterLogFactory.createFilterReactLogData(holder.logData, "초기화")
            if (rc != null) sendReacting("t00060", rc)
        }
    }

    override fun onDataChanged(data: FilterHistoryUiData, position: Int) {
        itemView.tag = data
        refreshHistory()
    }

    fun refreshHistory() {
        val host = filterHost ?: return
        val filterManager = host.filterManager ?: return
        val historyItems = filterManager.findHistoryFilters()
        // Collapses the row when there is no history and shows it otherwise. A missing host or
        // manager leaves visibility untouched.
        setHolderVisible(historyItems.isNotEmpty())
        (binding.rvFilterHistory.adapter as FilterHistoryAdapter).submitList(historyItems.reversed()) {
            scrollToTop(this)
        }
    }

    fun setHolderVisible(visible: Boolean) {
        itemView.visibility = if (visible) View.VISIBLE else View.GONE
        // GONE alone leaves the layout params unchanged. The 0 height also frees the space, and
        // WRAP_CONTENT restores it.
        itemView.layoutParams.height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
    }

    override fun refresh() {
        // A manager-wide refresh hides the row until the next update or rebind reloads it.
        setHolderVisible(false)
    }

    override fun update(from: FilterSource, filterUiData: FilterUiData) {
        // For example, a row hidden because its history was empty gets a checked filter: it is
        // shown here, then refreshHistory shows or hides it again depending on whether the history
        // list is empty.
        setHolderVisible(itemView.visibility == View.VISIBLE)
        if (filterUiData.checked && itemView.visibility != View.VISIBLE) {
            setHolderVisible(true)
        }
        refreshHistory()
    }
}
