/*
 * A horizontally scrolling grid of two rows for image swipe units. Unlike the single-row view, the
 * layout manager, padding and spacing are all set in initView, so nothing is laid out as a grid
 * until that call. initView then installs the adapter and a scroll listener for the video
 * listener. onDataChanged submits each list and sizes the recycled-view pool from the first item's
 * view type.
 */
package com.minolio.feature.product.unit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import kotlin.math.roundToInt
import unnamed.BridgeCallback
import unnamed.GridSpacingItemDecoration2 as GridHorizontalItemDecoration
import unnamed.SwipeProductUnit as SwipeUnitData
import unnamed.SimpleGlobalAdapter as UnitListAdapter
import unnamed.UnitSetResolver as UnitSetHelper
import unnamed.UnitViewBinder
import unnamed.VideoEventListener
import unnamed.safeGet

class PUImageSwipeDoubleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractPUSwipeView(context, attrs, defStyleAttr) {

    /**
     * Outside adapters are ignored, so the adapter built in initView is the only one used.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
    }

    fun initView(property: UnitViewBinder.Property) {
        initView(property.bridgeCallback, property.videoListener)
    }

    fun initView(bridgeCallback: BridgeCallback, videoListener: VideoEventListener) {
        val unitSet = UnitSetHelper.getUnitSet(bridgeCallback)
        // In horizontal orientation, a span count of 2 means two rows, filled one column at a time
        // as the list scrolls sideways.
        setLayoutManager(
            GridLayoutManager(
                context, 2, LinearLayoutManager.HORIZONTAL, false
            )
        )

        // Padding is uneven: 10dp on top and 20dp at the bottom, converted from dp with the
        // display density.
        setPadding(
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
            ).roundToInt(),
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics
            ).roundToInt()
        )
        val rawDimension = UnitSetHelper.getUnitRawDimension(bridgeCallback)
        // The unit's raw dimension is passed twice, with a fixed 20. The third value is 8 for
        // BASIC and 12 for every other unit set.
        addItemDecoration(
            GridHorizontalItemDecoration(
                rawDimension.toInt(),
                20,
                if (unitSet == GlobalUnitSet.BASIC) 8 else 12,
                rawDimension.toInt()
            )
        )
        super.setAdapter(UnitListAdapter(bridgeCallback, videoListener))
        addOnScrollListener(PUImageSwipeDoubleScrollListener(videoListener))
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
