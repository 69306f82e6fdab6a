/*
 * Shows a product row in the chart body as two horizontal lists, a main row and a sticky copy,
 * both filled from the same item list. Both lists use layout managers that turn off horizontal
 * scrolling and split the list's width equally among its items. Both adapters come from the same
 * adapter class, each built with the holder's property. Each data change goes to both adapters.
 * The sticky row is shown only while the holder is attached to the sticky container.
 */
package com.minolio.itemcompare.chart.presentation.unit.body.product

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tool.sticky.StickyLayout

import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.BaseViewHolder7
import unnamed.ChartBodyProductBinding
import unnamed.ItemListHolder
import unnamed.ProductAdapter2 as ProductAdapter
import unnamed.SpacingItemDecoration
import unnamed.ProductAdapter2 as StickyAdapter
import unnamed.inflater

class ChartBodyProductHolder(
    parent       : ViewGroup,
    property     : ViewHolderProperty
) : BaseViewHolder7<ChartBodyProductBinding, ItemListHolder>(
    binding  = parent.inflater.let { inflater ->
        ChartBodyProductBinding.inflate(inflater, parent, false)
    },
    property = property
) {
    /**
     *  rvProducts 에서 사용되는 adapter 입니다.
     */
    private val productAdapter   = ProductAdapter(property)

    /**
     *  rvSticky 에서 사용되는 adapter 입니다.
     */
    private val stickyAdapter    = StickyAdapter(property)

    init  {
        binding.rvProducts.apply {
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    // With scrolling off, every item must fit inside the visible width, which the
                    // width split below makes possible.
                    return false
                }

                // Each product takes one column of the row, as each body cell takes one column of
                // the chart's grid.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    // Integer division: a width of 1000 px with 3 items gives each item 333 px,
                    // leaving 1 px unused.
                    lp?.width = width / itemCount
                    return super.checkLayoutParams(lp)
                }
            }
            addItemDecoration(SpacingItemDecoration(1))
            adapter = productAdapter
            // Removing the animator makes data changes show at once, with no change animations.
            itemAnimator = null
        }
        binding.rvSticky.apply {
            // Same non-scrolling horizontal layout as rvProducts, a column for each product.
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }

                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    lp?.width = width / itemCount
                    return super.checkLayoutParams(lp)
                }
            }
            adapter = stickyAdapter
            itemAnimator = null
        }
    }

    /**
     *  화면 상단에 고정시켜줄 layout 입니다.
     */
    override fun getStickyLayout(): StickyLayout = binding.lySticky

    override fun onAttachedToStickyContainer() {
        super.onAttachedToStickyContainer()
        // The sticky copy is shown only while the layout is pinned at the top.
        binding.llSticky.visibility = View.VISIBLE
    }

    override fun onDetachedFromStickyContainer() {
        super.onDetachedFromStickyContainer()
        // Hiding it on detach leaves only the regular row in the list.
        binding.llSticky.visibility = View.GONE
    }

    // Giving both adapters the same list keeps the sticky columns in line with the product
    // columns; position is not used.
    override fun onDataChanged(data: ItemListHolder, position: Int) {
        productAdapter.setData(data.itemList)
        stickyAdapter.setData(data.itemList)
    }
}
