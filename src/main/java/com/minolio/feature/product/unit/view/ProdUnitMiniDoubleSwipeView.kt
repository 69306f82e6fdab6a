/*
 * Two-row horizontal grid of mini product items: a GridLayoutManager with span count 2 in
 * HORIZONTAL orientation places items in two rows that scroll sideways. initView installs the
 * layout manager, padding, spacing decoration, the one RollingBannerAdapter and a scroll listener
 * that relays to the video listener. setData from the base class reaches onDataChanged, which only
 * submits the list.
 */
package com.minolio.feature.product.unit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder
import unnamed.GridSpacingItemDecoration2 as HorizontalGridSpacingItemDecoration
import unnamed.RollingBannerAdapter3 as RollingBannerAdapter
import unnamed.ScreenContext
import unnamed.SwipeProductUnit
import unnamed.UnitSetResolver
import unnamed.VideoEventListener
import unnamed.safeGet

class ProdUnitMiniDoubleSwipeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :

    AbstractPUSwipeView(context, attrs, defStyleAttr) {

    fun initView(property: BaseUnitViewHolder.ViewHolderProperty) {
        initView(property.bridgeCallback, property.videoListener)
    }

    /**
     * Ignores outside adapters; initView sets the only one through super.setAdapter, and until
     * then onDataChanged finds no adapter and does nothing.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        // Unsupport change adapter after initialized
    }

    override fun onDataChanged(data: SwipeProductUnit) {
        val miniAdapter = adapter as? RollingBannerAdapter
        if (miniAdapter != null) {
            miniAdapter.submitList(data.dataList)
            // Up to 16 views of the first item's type are pooled; the type -1 is used when the
            // list is empty.
            recycledViewPool.setMaxRecycledViews(data.dataList.safeGet(0)?.viewType ?: -1, 0x10)
        }
    }

    fun initView(bridgeCallback: ScreenContext, videoListener: VideoEventListener) {
        layoutManager = GridLayoutManager(context, 2, HORIZONTAL, false)

        // Top padding is 10dp and bottom padding 20dp, converted to pixels and rounded; at density
        // 3.0 that gives 30px and 60px.
        setPadding(
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10F,
                resources.displayMetrics
            ).roundToInt(),
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20F,
                resources.displayMetrics
            ).roundToInt()
        )

        // The unit's raw dimension goes to the decoration twice, with 20 and the grid divider
        // between them.
        val dimension = UnitSetResolver.getUnitRawDimension(bridgeCallback).toInt()
        addItemDecoration(
            HorizontalGridSpacingItemDecoration(
                dimension,
                20,
                UnitSetResolver.getGridInfo(bridgeCallback).divider,
                dimension
            )
        )
        super.setAdapter(RollingBannerAdapter(bridgeCallback, videoListener))
        addOnScrollListener(MiniDoubleSwipeScrollListener(videoListener))
    }

    private class MiniDoubleSwipeScrollListener(
        private val videoListener: VideoEventListener
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            videoListener.onScrollStateChanged(newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            videoListener.onScrolled()
        }
    }
}
