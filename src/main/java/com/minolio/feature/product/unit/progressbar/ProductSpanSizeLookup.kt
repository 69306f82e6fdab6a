/*
 * Gives product rows one column of the four-column grid. Every other row takes all four columns,
 * as does any position when the adapter is not an ItemListAdapter, because the view type is then
 * null.
 */
package com.minolio.feature.product.unit.progressbar

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ItemListAdapter
import unnamed.ProductViewType

class ProductSpanSizeLookup(
    private val rvItems: RecyclerView
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = rvItems.adapter
        val itemAdapter = if (adapter is ItemListAdapter) adapter else null
        val itemViewType = itemAdapter?.getItemViewType(position)
        val productViewTypeOrdinal = ProductViewType.PRODUCT.ordinal
        return if (itemViewType == productViewTypeOrdinal) 1 else 4
    }
}
