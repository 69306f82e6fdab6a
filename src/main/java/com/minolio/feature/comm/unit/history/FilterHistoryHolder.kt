/*
 * Shows a horizontal strip of history filters in a list row and keeps it in step with a filter
 * manager reached through the row's custom property. onDataChanged stores the row data in the item
 * view's tag and reloads the strip, manager callbacks reload or hide it, and chip clicks and the
 * reset view write back to the manager and send reaction logs. The holder observes the manager
 * from construction until the bridge's view lifecycle is destroyed.
 */
package com.minolio.feature.comm.unit.history

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.feature.comm.unit.history.util.LinearLayoutManagerWrapper
import unnamed.BaseHolder
import unnamed.FilterHistoryAdapter
import unnamed.FilterHistoryBinding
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

class FilterHistoryHolder(parent: ViewGroup, property: ItemProperty)
    : BaseHolder<FilterHistoryBinding, FilterHistoryUiData>(
    FilterHistoryBinding.inflate(parent.getInflater(), parent, false),
    property,
) , FilterListener {
    /**
     * Read anew on each access. It is null when customProperty is not a FilterHost, and then every
     * manager call below is skipped.
     */
    val filterHost: FilterHost?
        get() {
            return property.customProperty as? FilterHost
        }

    init {
        binding.rvFilterHistory.layoutManager = LinearLayoutManagerWrapper(
            itemView.context,
            RecyclerView.HORIZONTAL
        )
        binding.rvFilterHistory.smoothScrollToPosition(0)
        val mode = FilterHistoryAdapter.Mode.HISTORY
        // The reaction log is sent and the chip is unchecked even when no host or manager exists
        // to delete it.
        val listener = object : HistoryItemListener {
            override fun historyItemClicked(data: FilterUiData) {
                val rc = FilterLogFactory.createFilterReactLogData(logData, data, false)
                if (rc != null) sendReacting("t00027", rc)
                data.checked = false
                val host = filterHost ?: return
                val filterManager = host.filterManager ?: return
                filterManager.deleteFilter(FilterType.History, data)
            }
        }
        binding.rvFilterHistory.adapter = FilterHistoryAdapter(mode, listener)
        // On view destroy this unhooks itself and deregisters this holder, so the manager stops
        // calling into a view that is gone.
        property.bridgeCallback.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                filterHost?.filterManager?.removeObserver(this@FilterHistoryHolder)
            }
        })

        binding.vReset.setOnClickListener { onResetClicked(this, it) }
        filterHost?.filterManager?.addObserver(this)
    }

    companion object {
        private fun scrollToTop(holder: FilterHistoryHolder) {
            holder.binding.rvFilterHistory.scrollToPosition(0)
        }

        private fun onResetClicked(holder: FilterHistoryHolder, v: View) {
            // Needs onDataChanged to have put the bound data in the tag. The reset goes through
            // that data's filterManager, not the host's.
            val filterUiData = holder.itemView.tag as FilterHistoryUiData
            filterUiData.filterManager.resetFilters()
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
        setHolderVisible(historyItems.isNotEmpty())
        (binding.rvFilterHistory.adapter as FilterHistoryAdapter).submitList(historyItems.reversed()) {
            scrollToTop(this)
        }
    }

    fun setHolderVisible(visible: Boolean) {
        itemView.visibility = if (visible) View.VISIBLE else View.GONE
        itemView.layoutParams.height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
    }

    override fun refresh() {
        setHolderVisible(false)
    }

    override fun update(from: FilterSource, filterUiData: FilterUiData) {
        // refreshHistory below resets visibility from the history size whenever a host and a
        // manager exist, so these two steps only decide the result when either is missing.
        setHolderVisible(itemView.visibility == View.VISIBLE)
        if (filterUiData.checked && itemView.visibility != View.VISIBLE) {
            setHolderVisible(true)
        }
        refreshHistory()
    }

    interface HistoryItemListener {
        fun historyItemClicked(data: FilterUiData)
    }
}
