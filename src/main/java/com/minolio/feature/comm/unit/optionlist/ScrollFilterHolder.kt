/*
 * A list holder that shows a scrolling filter bar, one optional child filter chip and a sort
 * warning text, and keeps them in step with a filter manager reached through the holder property's
 * custom property. It registers itself with that manager as an observer when built and unregisters
 * when the view lifecycle is destroyed. Taps on the bar or the chip send a reaction log, then add,
 * delete or select filters on the manager. The manager calls update, which pushes the changed
 * filter back into the bar, the warning text and the chip, matched against the data stored by
 * onDataChanged.
 */
package com.minolio.feature.comm.unit.optionlist

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.feature.legacy.recycler.dynamic.view.SCStickyLayout
import unnamed.AlertDialogBuilder
import unnamed.BaseHolder
import unnamed.FilterBarListeners
import unnamed.FilterHost
import unnamed.FilterItemModel as FilterItem
import unnamed.FilterKind
import unnamed.FilterLogFactory
import unnamed.FilterObserver
import unnamed.FilterSource
import unnamed.FilterType
import unnamed.FilterUiModel as FilterUiData
import unnamed.HolderProperty
import unnamed.ReactingLogger
import unnamed.ScrollFilterBinding
import unnamed.ScrollFilterData
import kr.co.minolio.R
import unnamed.getInflater
import unnamed.setPositiveButton

class ScrollFilterHolder(parent: ViewGroup, property: HolderProperty.Bridge) : BaseHolder<ScrollFilterBinding, ScrollFilterData>(
    ScrollFilterBinding.inflate(
        parent.getInflater(),
        parent,
        false
    ), property
), FilterObserver {

    /**
     * Stays null until the first onDataChanged, and update skips the bar refresh while it is null.
     */
    private var currentData: ScrollFilterData? = null

    /**
     * Resolved by a cast on each access; when the custom property is not a FilterHost, every
     * manager call below is skipped through the safe calls.
     */
    val filterHost: FilterHost? get() = property.customProperty as? FilterHost

    init {
        // Stop observing filter changes once the view lifecycle is destroyed
        property.bridgeCallback.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                // Removing the holder here stops the manager from calling update on views whose
                // lifecycle has ended.
                filterHost?.filterManager?.removeObserver(this@ScrollFilterHolder)
            }
        })
        // Registration happens before any data is bound, so update can run while currentData is
        // still null.
        filterHost?.filterManager?.addObserver(this)
    }

    override fun getStickyLayout(): SCStickyLayout {
        return vBinding.filterStickyLayout as SCStickyLayout
    }

    override fun onDataChanged(data: ScrollFilterData, position: Int) {
        currentData = data
        // Once the bar reports a filter as set, only currentData is refreshed; the listener, bar
        // data, child chip and sort message below are set only on a bind where filterIsSet is
        // false.
        if (vBinding.filterBar.filterIsSet()) return

        vBinding.filterBar.setFilterClickListener(object : FilterBarListeners.Callback.FilterClickListener {
            override fun onFilterSelected(uiData: FilterItem) {
                if (uiData.type == FilterKind.Sort) {
                    logData?.let { data ->
                        ReactingLogger.sendReacting(
                            "t00012",
                            FilterLogFactory.createFilterReactLogData(data, uiData),
                        )
                    }
                    (vBinding.tvChildFilter.tag as? FilterItem)?.let { filterUiData ->
                        if (filterUiData.parentValue != uiData.id) {
                            // The chip's tag holds the item set by bindChildFilter; if the chip's
                            // parentValue is "A" and the chosen sort's id is "B", the chip filter
                            // belongs to another sort and is deleted.
                            filterHost?.filterManager?.deleteFilter(filterUiData)
                        }
                    }
                    // A sort that joins a sub filter adds its child filter before the sort is
                    // marked selected.
                    if (uiData.joinSubFilter) {
                        uiData.resultChildFilter?.let {
                            filterHost?.filterManager?.addFilter(it)
                        }
                    }
                    filterHost?.filterManager?.setSelectedSortFilter(uiData)
                    filterHost?.filterManager?.changeFilter(FilterType.Normal, uiData)
                } else {
                    logData?.let { data ->
                        ReactingLogger.sendReacting(
                            "t00027",
                            FilterLogFactory.createFilterReactLogData(data, uiData, uiData.checked),
                        )
                    }
                    // Non-sort items toggle, so their checked flag decides whether the manager
                    // adds or deletes them.
                    if (uiData.checked) {
                        filterHost?.filterManager?.addFilter(FilterType.Normal, uiData)
                    } else {
                        filterHost?.filterManager?.deleteFilter(FilterType.Normal, uiData)
                    }
                }
            }
        })
        vBinding.filterBar.setData(data)

        // On first bind the chip starts unselected, since checked defaults to false.
        vBinding.filterBar.childData?.resultChildFilter?.let {
            bindChildFilter(it)
        }

        vBinding.filterBar.sortMessage?.let { message ->
            vBinding.textPriceInfo.text = message
            vBinding.textPriceInfo.visibility = View.VISIBLE
        } ?: run {
            vBinding.textPriceInfo.visibility = View.GONE

        }
    }

    /**
     * Called with no item, this hides both the chip and its info icon.
     */
    fun bindChildFilter(
        uiData: FilterItem? = null,
        checked: Boolean = false
    ) {
        uiData?.let { filterUiData ->
            vBinding.tvChildFilter.visibility = View.VISIBLE
            vBinding.tvChildFilter.text = filterUiData.name
            // Kept on the view so the sort branch in onDataChanged can compare parentValue with a
            // new sort's id.
            vBinding.tvChildFilter.tag = uiData
            vBinding.tvChildFilter.isSelected = checked
            vBinding.tvChildFilter.setOnClickListener {
                logData?.let { data ->
                    ReactingLogger.sendReacting(
                        "t00012",
                        FilterLogFactory.createFilterReactLogData(data, uiData),
                    )
                }
                // The flag is flipped on the item object itself, so the next tap reads the toggled
                // value.
                filterUiData.checked = !filterUiData.checked
                it.isSelected = filterUiData.checked
                if (filterUiData.checked) {
                    filterHost?.filterManager?.addFilter(FilterType.Normal, filterUiData)
                } else {
                    filterHost?.filterManager?.deleteFilter(FilterType.Normal, filterUiData)
                }
            }

            if (!filterUiData.getHelpMessage().isNullOrBlank()) {
                vBinding.ivChildInfo.visibility = View.VISIBLE
                vBinding.ivChildInfo.setOnClickListener {
                    AlertDialogBuilder(it.context)
                        .setTitle(filterUiData.name)
                        .setMessage(filterUiData.getHelpMessage())
                        .setPositiveButton(R.string.ok)
                        .show()
                }
            } else {
                vBinding.ivChildInfo.visibility = View.GONE
                // Clearing the listener keeps a previous item's help dialog from opening.
                vBinding.ivChildInfo.setOnClickListener(null)
            }
        } ?: run {
            vBinding.tvChildFilter.visibility = View.GONE
            vBinding.ivChildInfo.visibility = View.GONE
        }
    }

    override fun refresh() {
        vBinding.filterBar.updateData()
    }

    override fun update(from: FilterSource, filterUiData: FilterUiData) {
        // Only the first scroll filter is checked; the bar updates only for a filter sharing its
        // parentValue.
        currentData?.scrollFilterList?.firstOrNull()?.let { scrollFilter ->
            if (scrollFilter.parentValue == filterUiData.parentValue) {
                vBinding.filterBar.updateData(filterUiData)
            }
        }
        if (filterUiData.type == FilterKind.Sort) {
            (filterUiData as? FilterItem)?.let { uiData ->
                vBinding.textPriceInfo.text = uiData.sortWarning ?: ""
                vBinding.textPriceInfo.visibility =
                    if (!uiData.sortWarning.isNullOrBlank()) View.VISIBLE else View.GONE

                // Unless the sort is a child scroll, the chip is rebound, selected when
                // joinSubFilter is true, or hidden when there is no child filter.
                if (!uiData.isChildScroll) {
                    uiData.resultChildFilter?.let {
                        bindChildFilter(it, uiData.joinSubFilter)
                    } ?: bindChildFilter()
                }
            }
        }
        // A missing manager compares as not equal to true, leaving the button unselected.
        vBinding.filterBar.setButtonSelected(filterHost?.filterManager?.hasEffectiveFilters() == true)

    }
}
