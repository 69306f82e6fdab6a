/*
 * Shows a row of filter groups through a nested RecyclerView whose layout manager refuses vertical
 * scrolling. A full data change hands the whole filter list to the adapter. A duplicate update
 * instead scans for entries flagged isChanged, clears those flags, and refreshes only the span
 * from the first flagged item to the last.
 */
package com.minolio.feature.search.result.presentation.unit.searchpropertyfilter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.BaseViewHolder7 as BaseViewHolder
import unnamed.FilterGroupAdapter
import unnamed.ItemSearchResultSearchPropertyFilterBinding as SearchPropertyFilterBinding
import unnamed.SearchPropertyFilterUiData
import unnamed.SpacingItemDecoration
import unnamed.BaseUnitViewHolder as ViewHolderContract
import unnamed.getInflater

class SearchPropertyFilterHolder(
    parent: ViewGroup,
    property: ViewHolderContract.ViewHolderProperty
) : BaseViewHolder<SearchPropertyFilterBinding, SearchPropertyFilterUiData>(
    binding = SearchPropertyFilterBinding.inflate(parent.getInflater(), parent, false),
    property = property
) {
    private val adapter: FilterGroupAdapter = FilterGroupAdapter(property)

    init {
        binding.root.layoutManager = object : LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.root.addItemDecoration(SpacingItemDecoration(8))
        binding.root.itemAnimator = null
        binding.root.adapter = adapter
    }

    override fun onDataChanged(
        data: SearchPropertyFilterUiData,
        position: Int
    ) {
        adapter.setData(data.filterList)
    }

    override fun onDataDuplicated(data: SearchPropertyFilterUiData, position: Int) {
        // index stays -1 when nothing is flagged, which skips the refresh. Example: flags at 2 and
        // 5 give index 2 and size 4, so items 2 to 5 are refreshed, including the unflagged 3 and
        // 4.
        var index = -1
        var size = 0

        data.filterList.forEachIndexed { i, v ->
            if (v.isChanged) {
                // Clearing the flag stops the same entry from being refreshed again on the next
                // duplicate update.
                v.isChanged = false
                if (index == -1) index = i
                size = i - index + 1
            }
        }

        if (index > -1) {
            adapter.notifyItemRangeChanged(index, size)
        }
    }
}
