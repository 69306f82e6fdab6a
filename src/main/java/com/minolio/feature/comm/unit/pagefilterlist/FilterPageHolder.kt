/*
 * View holder that binds FilterPageUiData into a FilterPageFlowAdapter and listens for filter
 * changes as a FilterObserver. The holder registers with the host's filterManager when it is
 * created and unregisters when the view lifecycle is destroyed. Item and more-button clicks only
 * send reacting logs, while update and refresh decide whether the adapter changes one item or
 * resets all of them.
 */
package com.minolio.feature.comm.unit.pagefilterlist

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import unnamed.BindingViewHolder
import unnamed.FilterHost
import unnamed.FilterLogFactory
import unnamed.FilterObserver
import unnamed.FilterPageFlowAdapter
import unnamed.FilterPageHolderBinding
import unnamed.FilterPageUiData
import unnamed.FilterSource
import unnamed.FilterType
import unnamed.FilterUiModel as FilterUiData
import unnamed.HolderProperty
import unnamed.ReactingLogger
import unnamed.ViewUtils

class FilterPageHolder(parent: ViewGroup, property: HolderProperty.Params) :
    BindingViewHolder<FilterPageHolderBinding, FilterPageUiData>(
        FilterPageHolderBinding.inflate(ViewUtils.getInflater(parent), parent, false),
        property
    ),
    FilterObserver {
    private val adapterLazy = lazy {
        // The binding's centerFlowExtendFilter is passed as the adapter's first argument.
        val useWidthMatching = vBinding.centerFlowExtendFilter
        FilterPageFlowAdapter(
            useWidthMatching,
            ::onItemClicked,
            ::onMoreClicked
        )
    }
    private val filterAdapter
        get() = adapterLazy.value

    init {
        property.bridgeCallback.viewLifecycleOwner.lifecycle.addObserver(object :
            LifecycleEventObserverAdapter() {
            // Removes itself first so the callback runs only once, then detaches the holder from
            // the filter manager.
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                getFilterHost()?.filterManager?.removeObserver(this@FilterPageHolder)
            }
        })

        // When customProperty is not a FilterHost, both registration and removal are skipped.
        getFilterHost()?.filterManager?.addObserver(this)
    }

    fun getFilterHost() = getProperty().customProperty as? FilterHost

    override fun onDataChanged(data: FilterPageUiData, position: Int) {
        // Sets the manager before the items so that the adapter has it when the items are bound.
        filterAdapter.setFilterManager(data.filterManager)
        filterAdapter.setItems(data.dataList)
    }

    fun onItemClicked(filterUiData: FilterUiData) {
        // A log is sent only when the factory returns data, and the item's current checked state
        // is passed in.
        FilterLogFactory.createFilterReactLogData(logData, filterUiData, filterUiData.checked)
            ?.run { ReactingLogger.sendReacting("t00027") }
    }

    fun onMoreClicked(isFolded: Boolean) {
        // The label depends on isFolded, and the log is sent only when the factory returns data.
        FilterLogFactory.createFilterReactLogData(
            logData, if (isFolded) "접기" else "더보기"
        )?.apply { ReactingLogger.sendReacting("t00060") }
    }

    override fun refresh() {
        filterAdapter.resetItems()
    }

    override fun update(from: FilterSource, filterUiData: FilterUiData) {
        // A change to one item updates only that item, a change to all items resets the list, and
        // any other source is ignored.
        if (from == FilterType.FilterTypeItem) {
            filterAdapter.updateItem(filterUiData)
        } else if (from == FilterType.FilterTypeAll) {
            filterAdapter.resetItems()
        }
    }
}
