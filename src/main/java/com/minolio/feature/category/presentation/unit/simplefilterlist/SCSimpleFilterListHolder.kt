/*
 * Shows a horizontal row of filter tabs and, below it, a horizontal list of the children of the
 * checked tab, and hides the whole row when its parent filter is not selected. onDataChanged
 * stores the bound data, fills the tabs, shows the children of the first checked item and then
 * sets visibility. Tab clicks go through onTabSelected, which clears the checked children of other
 * tabs and deletes them from the filter manager. The holder registers itself as a FilterObserver
 * when it is built and unregisters when the view lifecycle is destroyed. Each update or refresh
 * from the manager re-checks visibility against the stored data.
 */
package com.minolio.feature.category.presentation.unit.simplefilterlist

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter

import unnamed.BaseHolder
import unnamed.ChildAdapter
import unnamed.ChildFilterListData
import unnamed.ChildItemListener
import unnamed.FilterCustomProperty as CustomFilterProperty
import unnamed.FilterItemModel
import unnamed.FilterLogFactory
import unnamed.FilterObserver
import unnamed.FilterSource
import unnamed.FilterType
import unnamed.FilterUiModel as FilterUiData
import unnamed.FilterViewProperty
import unnamed.Logger
import unnamed.ReactingLogger
import unnamed.SimpleFilterListBinding
import unnamed.SpacingItemDecoration
import unnamed.TabAdapter
import unnamed.TabItemListener
import unnamed.TabMoreItem
import unnamed.contains
import unnamed.inflater
import unnamed.setItemDecoration

class SCSimpleFilterListHolder(
    parent: ViewGroup,
    property: FilterViewProperty.Config
) : BaseHolder<SimpleFilterListBinding, ChildFilterListData>(
        SimpleFilterListBinding.inflate(parent.inflater, parent, false),
        property
    ), FilterObserver {

    private val tabAdapter = TabAdapter(
        property,
        object : TabItemListener {
            // A click updates the child list and sends a log. A plain selection
            // (onTabItemSelected) only updates the child list.
            override fun onTabItemClicked(item: FilterItemModel) {
                onTabSelected(item)
                logFilterClick(item)
            }

            override fun onTabItemSelected(item: FilterItemModel) {
                onTabSelected(item)
            }

            override fun onTabMoreClicked(item: TabMoreItem) {
                // This does nothing before the first bind, because currentData is still null then.
                currentData?.lnbStateListener?.openLnbWithOpenSubLnb(item.dtlUrl, item.filterType)
            }
        }
    )

    private val childAdapter = ChildAdapter(
        property,
        object : ChildItemListener {
            override fun onChildClicked(item: FilterItemModel) {
                logFilterClick(item)
            }
        }
    )
    
    /**
     * Only onDataChanged assigns this field. Before the first bind it is null, so
     * refreshVisibility returns without doing anything.
     */
    private var currentData: ChildFilterListData? = null

    init {
        with(vBinding) {
            rvTab.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                setItemDecoration(SpacingItemDecoration(16, 4))
                adapter = tabAdapter
            }

            rvChild.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                setItemDecoration(SpacingItemDecoration(0, 16, 16))
                adapter = childAdapter
            }
        }
        // Removing both the lifecycle observer and the filter observer on destroy pairs with
        // addObserver below, so the manager stops holding this holder once the view is gone.
        property.bridgeCallback.viewLifecycleOwner.lifecycle.addObserver(
                object : LifecycleEventObserverAdapter() {
                    override fun onDestroy(source: LifecycleOwner) {
                        source.lifecycle.removeObserver(this)

                        getFilterHost()
                            ?.filterManager
                            ?.removeObserver(this@SCSimpleFilterListHolder)
                    }
                }
            )

        // Registering here means update can arrive before onDataChanged. refreshVisibility copes
        // with that through its null check on currentData.
        getFilterHost()
            ?.filterManager
            ?.addObserver(this)
    }

    override fun onDataChanged(data: ChildFilterListData, position: Int) {
        currentData = data
        vBinding.tvChildStart.text = data.title
        tabAdapter.lnbStateListener = data.lnbStateListener
        // The callback passed here scrolls the tab row back to its first position.
        tabAdapter.setData(data) {
            vBinding.rvTab.scrollToPosition(0)
        }
        applyInitialChildData(data.filterList)
        refreshVisibility()
    }

    override fun onDataDuplicated(data: ChildFilterListData, position: Int) {
        super.onDataDuplicated(data, position)
    }


    /**
     * Nothing is sent when getLogData returns null. The item's checked state at the moment of the
     * click is passed into the log data.
     */
    private fun logFilterClick(item: FilterItemModel) {
        getLogData()?.let {
            val newLog = FilterLogFactory.createFilterReactLogData(
                it,
                item,
                item.checked
            )
            ReactingLogger.sendReacting(
                "t00027",
                newLog
            )
        }
    }

    private fun applyInitialChildData(filterList: ArrayList<FilterItemModel>?) {
        // Only the first checked item counts. If the list is null, no item is checked, or its
        // child state is not a List, the child views are hidden.
        filterList?.firstOrNull { it.checked }?.let { checkedItem ->
            Logger.d("testSetChildCheckedData", checkedItem.name.toString())
            @Suppress("UNCHECKED_CAST")
            val childList = checkedItem.childRecyclerViewState?.currentList as? List<FilterItemModel>
            childList?.let {
                Logger.d("testSetChildCheckedData", "-childList : " + it.size)
                showChildList(it)
            } ?: hideChildViews()
        } ?: hideChildViews()
    }

    private fun onTabSelected(item: FilterItemModel) {
        // For example, with tabs A, B and C where B becomes checked, the checked children of A and
        // C are unchecked and removed from the manager before B's children are shown.
        if (item.checked) {
            tabAdapter.currentList.filterIsInstance<FilterItemModel>()
                .filterNot { it == item }
                .forEach { uncheckChildren(it) }

            @Suppress("UNCHECKED_CAST")
            val childList = item.childRecyclerViewState?.currentList as? List<FilterItemModel>
            childList?.let {
                showChildList(it)
            } ?: hideChildViews()
        } else {

            // When a tab is unchecked, its children are cleared and the child views hidden only if
            // no tab is left checked. Otherwise nothing changes.
            if (!tabAdapter.currentList.filterIsInstance<FilterItemModel>().contains { it.checked }) {
                uncheckChildren(item)
                hideChildViews()
            }
        }
    }


    private fun uncheckChildren(item: FilterItemModel) {
        // Only children that are checked FilterItemModel entries are touched. Each one is reported
        // to the manager as a ChildFilter deletion.
        item.childRecyclerViewState?.currentList?.forEach { child ->
            if (child is FilterItemModel && child.checked) {
                child.checked = false
                getFilterHost()?.filterManager
                    ?.deleteFilter(FilterType.ChildFilter, child)
            }
        }
    }

    private fun showChildList(list: List<FilterItemModel>) {
        with(vBinding) {
            // The title keeps its space but is not shown while children exist
            tvChildStart.visibility = if (list.isNotEmpty()) View.INVISIBLE else View.GONE
            rvChild.isVisible = list.isNotEmpty()
        }

        // The adapter gets the list even when it is empty, which replaces any earlier children.
        // With an empty list, both the title and the child row are gone.
        childAdapter.setData(list) {}
    }

    private fun hideChildViews() {
        with(vBinding) {
            tvChildStart.isVisible = false
            rvChild.isVisible = false
        }
    }

    override fun refresh() {
        refreshVisibility()
    }

    override fun update(
        from: FilterSource,
        filterUiData: FilterUiData
    ) {
        refreshVisibility()
    }


    /**
     * When visibleUI is true the row is always shown. Otherwise it depends on whether the parent
     * filter is selected.
     */
    private fun refreshVisibility() {
        val data = currentData ?: return
        if (data.visibleUI) {
            setHolderVisible(true)
        } else {
            setHolderVisible(isParentSelected(data))
        }
    }

    private fun setHolderVisible(visible: Boolean) {
        // Visibility and height are written only when the state actually changes.
        val isHolderVisible = itemView.visibility == View.VISIBLE
        if (isHolderVisible != visible) {
            itemView.visibility = if (visible) View.VISIBLE else View.GONE
            // Setting the height to 0 as well as GONE leaves a hidden row with no height.
            // WRAP_CONTENT restores it when shown.
            itemView.layoutParams.height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }
    }

    /**
     * With no parentFilter the result is true, so the row is shown. A missing filter host gives
     * false, so the row is hidden.
     */
    private fun isParentSelected(data: ChildFilterListData): Boolean =
        data.parentFilter?.let { parent ->
            getFilterHost()?.filterManager
                ?.isSelectedFilter(parent.type, parent.id) == true
        } ?: true

    /**
     * This is null when customProperty is not a CustomFilterProperty, and every filter-manager
     * call above then does nothing.
     */
    private fun getFilterHost() = property.customProperty as? CustomFilterProperty


}
