/*
 * Single-row horizontal image swipe of mini items. Unlike the other swipe views, it sets the
 * layout manager and the 10dp vertical padding at construction. initView therefore only adds
 * spacing, the one RollingBannerAdapter and a scroll listener that relays to the video listener.
 * Content arrives through the base setData and onDataChanged.
 */
package com.minolio.feature.product.unit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.RollingBannerAdapter3 as RollingBannerAdapter
import unnamed.ScreenContext
import unnamed.SpacingItemDecoration
import unnamed.SwipeProductUnit
import unnamed.UnitSetResolver
import unnamed.VideoEventListener
import unnamed.safeGet

class ProdUnitMiniImageSwipeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :

    AbstractPUSwipeView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // 10dp converted to pixels and rounded, e.g. 20px at density 2.0, applied top and bottom
        // only.
        val padding = (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10F,
            resources.displayMetrics
        )).roundToInt()
        setPadding(0, padding, 0, padding)
    }

    /**
     * Ignored; the adapter comes only from initView, and until that runs, onDataChanged finds none
     * and returns.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        // Unsupport change adapter after initialized
    }

    override fun onDataChanged(data: SwipeProductUnit) {
        val miniAdapter = adapter as? RollingBannerAdapter
        if (miniAdapter != null) {
            miniAdapter.submitList(data.dataList)
            // The pool holds up to 16 views of the first item's type, or of type -1 for an empty
            // list.
            recycledViewPool.setMaxRecycledViews(data.dataList.safeGet(0)?.viewType ?: -1, 0x10)
        }
    }

    fun initView(bridgeCallback: ScreenContext, videoListener: VideoEventListener) {
        addItemDecoration(
            SpacingItemDecoration(
                UnitSetResolver.getUnitRawDimension(bridgeCallback).toInt(),
                UnitSetResolver.getGridInfo(bridgeCallback).divider
            )
        )
        super.setAdapter(RollingBannerAdapter(bridgeCallback, videoListener))
        addOnScrollListener(MiniImageSwipeScrollListener(videoListener))
    }

    /**
     * Forwards scroll state and scroll ticks, without offsets, to the video listener.
     */
    private class MiniImageSwipeScrollListener(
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
