/*
 * Binds a filter bar row in a list and keeps it in step with a shared filter manager. The holder
 * subscribes to the manager when it is built and unsubscribes when the view lifecycle is
 * destroyed. onDataChanged stores the bound data and builds the bar. refresh and manager updates
 * rebuild the bar from that stored data and show or hide a price info text.
 */
package com.minolio.feature.comm.unit.optionbar

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.feature.legacy.recycler.dynamic.view.SCStickyLayout
import unnamed.BindingHolder
import unnamed.FilterBarBinding
import unnamed.FilterBarData
import unnamed.FilterDataFactory
import unnamed.FilterHolderData
import unnamed.FilterItemModel
import unnamed.FilterKind
import unnamed.FilterLogFactory
import unnamed.FilterObserver
import unnamed.FilterHost as FilterProperty
import unnamed.FilterSource
import unnamed.FilterUiModel as FilterUiData
import unnamed.HolderProperties.HolderProperty
import unnamed.ReactingLogger
import unnamed.getInflater

class FilterBarHolder(parent: ViewGroup, property: HolderProperty) : BindingHolder<FilterBarBinding, FilterHolderData>(
    FilterBarBinding.inflate(parent.getInflater(), parent, false),
    property
), FilterObserver {

    init {
        // Removes both subscriptions on destroy, so neither the lifecycle nor the filter manager
        // keeps a reference to this holder.
        property.bridgeCallback.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                filterOwner?.filterManager?.removeObserver(this@FilterBarHolder)
            }
        })

        // Skipped when customProperty is not a FilterProperty or has no filterManager; the holder
        // then changes only through direct binds and refreshes.
        filterOwner?.filterManager?.addObserver(this)
    }

    override fun getStickyLayout(): SCStickyLayout {
        return binding.filterStickyLayout as SCStickyLayout
    }

    val filterOwner: FilterProperty?
        get() = property.customProperty as? FilterProperty

    /**
     * Holds the last bound data. Until onDataChanged runs, updatePriceInfo returns without doing
     * anything.
     */
    var currentData: FilterHolderData? = null

    override fun onDataChanged(t: FilterHolderData, position: Int) {
        binding.filterBar.setData(createFilterCallbacks(t), null)

        // Without a filterNoti, the tooltip keeps whatever text it already had.
        t.filterNoti?.let {
            binding.filterTooltipTextview.text = it.text ?: ""
        }

        currentData = t
    }

    /**
     * Passes no UI data, so the price info text is hidden.
     */
    override fun refresh() {
        updatePriceInfo()
    }

    override fun update(from: FilterSource, filterUiData: FilterUiData) {
        updatePriceInfo(filterUiData)
    }

    fun updatePriceInfo(n: FilterUiData? = null) {
        val filterBar = binding.filterBar
        val j = currentData ?: return

        val cu = createFilterCallbacks(j)

        filterBar.setData(cu, null)

        val textPriceInfo = binding.textPriceInfo
        if (n == null) {
            textPriceInfo.isVisible = false
        } else {
            // Only Info items that are FilterItemModel change the text, and other kinds leave it
            // as it was. For example, a sortWarning made only of spaces sets the text but keeps it
            // hidden.
            if (n.type == FilterKind.Info) {
                (n as? FilterItemModel)?.let { wp ->
                    textPriceInfo.text = wp.sortWarning ?: ""
                    textPriceInfo.isVisible = !wp.sortWarning.isNullOrBlank()
                }
            }
        }
    }

    /**
     * Each callback builds log data from logData and the touched filter. It sends that data under
     * its own event code, but only when the factory returns a non-null result.
     */
    fun createFilterCallbacks(it: FilterHolderData): FilterBarData {
        return FilterDataFactory.getFilterData(
            it,
            { iFilterData, isPrimeClick ->
                FilterLogFactory
                    .createFilterReactLogData(logData, iFilterData, isPrimeClick)
                    ?.also { yg ->
                        ReactingLogger.sendReacting("t00027", yg)
                    }
            },
            { iFilterData ->
                FilterLogFactory
                    .createFilterReactLogData(logData, iFilterData)
                    ?.also { yg ->
                        ReactingLogger.sendReacting("t00012", yg)
                    }
            },
            {
                // This callback has no filter argument, so it logs with a fixed label instead.
                FilterLogFactory
                    .createFilterReactLogData(logData, "상세옵션")
                    ?.also { yg ->
                        ReactingLogger.sendReacting("t00060", yg)
                    }
            }
        )
    }

}
