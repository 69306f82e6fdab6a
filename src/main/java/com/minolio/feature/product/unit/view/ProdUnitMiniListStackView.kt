/*
 * Grid of mini product items that wraps into rows, with 6 columns when GridSpanHelper reports the
 * universal layout and 3 otherwise. Each item's width in columns comes from the adapter's span
 * item, and the column count is rechecked on attach and on configuration change. It extends
 * RecyclerView directly, so it keeps no scroll state. When TagChangeChecker reports a change,
 * setData passes the item view property and the list to the adapter.
 */
package com.minolio.feature.product.unit.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder
import unnamed.GridSpacingItemDecoration
import unnamed.GridSpanHelper
import unnamed.GridSpanItem
import unnamed.MiniProductUnit
import unnamed.RollingBannerAdapter3 as RollingBannerAdapter
import unnamed.ScreenContext
import unnamed.TagChangeChecker
import unnamed.UnitSetResolver
import unnamed.VideoEventListener
import unnamed.toPx

class ProdUnitMiniListStackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :

    RecyclerView(context, attrs, defStyleAttr) {

    init {
        // Lets children draw past the view's bounds and into the padding, which initView sets from
        // the grid edge.
        clipChildren = false
        clipToPadding = false

        layoutManager = GridLayoutManager(
            context, if (GridSpanHelper.isUniversal()) 6 else 3
        ).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With no adapter set, the span is null and the item takes the whole row.
                    val span = (adapter as? RollingBannerAdapter)?.getSpanItem(position)
                    return when {
                        // In the 6-column layout, narrow items take one column each, two wide
                        // items share a row, and any other item fills all 6 columns. In the
                        // 3-column layout, a wide item fills the row.
                        span is GridSpanItem.NarrowGridSpan -> 1
                        // Wide spans take three columns in both layouts
                        span is GridSpanItem.WideGridSpan -> {
                            if (GridSpanHelper.isUniversal()) 3 else 3
                        }
                        else -> {
                            if (GridSpanHelper.isUniversal()) 6 else 3
                        }
                    }
                }
            }
        }
    }

    fun initView(property: BaseUnitViewHolder.ViewHolderProperty) {
        initView(property.bridgeCallback, property.videoListener)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Unsupport change adapter after initialized
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateSpanCount()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateSpanCount()
    }

    fun setData(data: MiniProductUnit) {
        if (TagChangeChecker.isChanged(this, data)) {
            val miniAdapter = adapter as? RollingBannerAdapter
            if (miniAdapter != null) {
                (adapter as RollingBannerAdapter).setCustomProperty(data.miniListItemViewProperty)
                miniAdapter.submitList(data.dataList)
            }
        }
    }

    fun initView(bridgeCallback: ScreenContext, videoListener: VideoEventListener) {
        super.setAdapter(RollingBannerAdapter(bridgeCallback, videoListener))
        // Grid edge and divider values pass through toPx and are rounded. The edge becomes the
        // left and right padding, and the current top and bottom padding stay as they are.
        val edge = UnitSetResolver.getGridInfo(bridgeCallback).edge.toPx().roundToInt()
        val didiver = UnitSetResolver.getGridInfo(bridgeCallback).divider.toPx().roundToInt()
        val spacing = 20.toPx().roundToInt()
        addItemDecoration(
            GridSpacingItemDecoration(
                didiver,
                spacing,
                0
            )
        )
        setPadding(edge, paddingTop, edge, paddingBottom)
    }

    companion object {}

    private fun updateSpanCount() {
        (layoutManager as GridLayoutManager).run {
            val spanCount = if (GridSpanHelper.isUniversal()) 6 else 3
            // Only a real change swaps the count and rebinds every item, so repeated attaches with
            // the same layout leave the list alone.
            if (this.spanCount != spanCount) {
                this.spanCount = spanCount
                adapter?.notifyDataSetChanged()
            }
        }
    }

}
