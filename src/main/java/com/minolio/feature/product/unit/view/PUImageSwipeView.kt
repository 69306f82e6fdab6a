/*
 * A single horizontal row of image swipe units. initView records the unit set and uses it to
 * choose the vertical padding and the item spacing. It then installs the adapter and a scroll
 * listener for the video listener. onDataChanged uses the stored unit set to size the image items
 * before submitting the list. So if data arrives before initView, the adapter is missing and
 * nothing is shown.
 */
package com.minolio.feature.product.unit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import kotlin.math.roundToInt
import unnamed.BridgeCallback
import unnamed.SpacingItemDecoration as HorizontalItemDecoration
import unnamed.SwipeProductUnit as SwipeUnitData
import unnamed.SimpleGlobalAdapter as UnitListAdapter
import unnamed.UnitSetResolver as UnitSetHelper
import unnamed.UnitViewBinder
import unnamed.VideoEventListener
import unnamed.safeGet

class PUImageSwipeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractPUSwipeView(context, attrs, defStyleAttr) {

    /**
     * Stays null until initView runs. onDataChanged skips the image-height step while it is null.
     */
    @JvmField
    var unitSet: GlobalUnitSet? = null

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {

    }

    fun initView(property: UnitViewBinder.Property) {
        initView(property.bridgeCallback, property.videoListener)
    }

    fun initView(bridgeCallback: BridgeCallback, videoListener: VideoEventListener) {
        unitSet = UnitSetHelper.getUnitSet(bridgeCallback)
        setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        // NON_FOOD gets 15dp above and below. Every other set, and null, gets 10dp.
        val paddingVertical = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            (if (unitSet == GlobalUnitSet.NON_FOOD) 15 else 10).toFloat(),
            resources.displayMetrics
        ).roundToInt()
        setPadding(0, paddingVertical, 0, paddingVertical)
        val rawDimension = UnitSetHelper.getUnitRawDimension(bridgeCallback)
        // BASIC uses 8 and FOOD uses 10. Any other set, including null, asks the resolver's grid
        // info for its divider.
        val divider = when (unitSet) {
            GlobalUnitSet.BASIC -> 8
            GlobalUnitSet.FOOD -> 10
            else -> UnitSetHelper.getGridInfo(bridgeCallback).divider
        }
        addItemDecoration(HorizontalItemDecoration(rawDimension.toInt(), divider))
        super.setAdapter(UnitListAdapter(bridgeCallback, videoListener))
        addOnScrollListener(PUImageSwipeScrollListener(videoListener))
    }

    override fun onDataChanged(data: SwipeUnitData) {
        (adapter as? UnitListAdapter)?.let { unitAdapter ->
            unitSet?.let {
                // This step runs before submitList, so whatever sizing it applies to the data is
                // already in place when the adapter receives the list.
                data.calcProdUnitSwipeImageItemViewHeight(context, it)
            }
            unitAdapter.submitList(data.dataList)
            // The first item's view type gets a pool of 16 recycled views. For an empty list the
            // key falls back to -1.
            recycledViewPool.setMaxRecycledViews(data.dataList.safeGet(0)?.viewType ?: -1, 16)
        }
    }
}
