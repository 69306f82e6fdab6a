/*
 * A single horizontal row of swipe ad units. init sets up the horizontal layout and 10dp top and
 * bottom padding. initView adds the item spacing, installs the adapter and sends scroll events to
 * the video listener. onDataChanged then submits each new list and enlarges the recycled-view pool
 * for the first item's view type.
 */
package com.minolio.feature.product.unit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.BridgeCallback
import unnamed.SpacingItemDecoration as HorizontalItemDecoration
import unnamed.SwipeProductUnit as SwipeUnitData
import unnamed.SimpleGlobalAdapter as UnitListAdapter
import unnamed.UnitSetResolver as UnitSetHelper
import unnamed.VideoEventListener
import unnamed.safeGet

class PUAdSwipeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractPUSwipeView(context, attrs, defStyleAttr) {

    init {
        setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        val paddingVertical = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
        ).roundToInt()
        setPadding(0, paddingVertical, 0, paddingVertical)
    }

    /**
     * Outside adapters are ignored, so the adapter built in initView is the only one used.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
    }

    fun initView(bridgeCallback: BridgeCallback, videoListener: VideoEventListener) {
        val rawDimension = UnitSetHelper.getUnitRawDimension(bridgeCallback)
        addItemDecoration(HorizontalItemDecoration(rawDimension.toInt(), 12))
        super.setAdapter(UnitListAdapter(bridgeCallback, videoListener))
        // Scroll state and movement reach the video listener through this listener.
        addOnScrollListener(PUAdSwipeScrollListener(videoListener))
    }

    override fun onDataChanged(data: SwipeUnitData) {
        (adapter as? UnitListAdapter)?.let { unitAdapter ->
            unitAdapter.submitList(data.dataList)
            // The first item's view type gets a pool of 16 recycled views. For an empty list the
            // key falls back to -1.
            recycledViewPool.setMaxRecycledViews(data.dataList.safeGet(0)?.viewType ?: -1, 16)
        }
    }
}
