/*
 * Shows ad units in a horizontal swipe row that owns its adapter. initView installs the PUAdapter,
 * the spacing and the scroll forwarding, and onDataChanged submits new lists to that adapter.
 * Outside setAdapter calls are ignored, so until initView runs, incoming data finds no PUAdapter
 * and is skipped.
 */
package com.minolio.base.infrastructure.pdunit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.BridgeCallback
import unnamed.PUAdapter
import unnamed.SpacingItemDecoration
import unnamed.SwipeData
import unnamed.SwipeType
import unnamed.UnitSetResolver as UnitUtil
import unnamed.VideoEventListener

class PUAdSwipeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractPUSwipeView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Converts 10 dp to pixels for the current density, for example 30 px at density 3.0, and
        // applies it above and below the row.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DP, 10f, resources.displayMetrics).roundToInt()
        setPadding(0, padding, 0, padding)
    }

    fun initView(bridgeCallback: BridgeCallback, videoListener: VideoEventListener, swipeType: SwipeType? = null) {

        val unitRawWidth = UnitUtil.getUnitRawDimension(bridgeCallback).toInt()
        addItemDecoration(SpacingItemDecoration(unitRawWidth, 12))

        // Calls the superclass directly because this class's own setAdapter override does nothing.
        super.setAdapter(PUAdapter(bridgeCallback, videoListener))
        addOnScrollListener(AdScrollListener(videoListener))
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {}

    override fun onDataChanged(data: SwipeData) {
        val adapter = this.adapter
        if(adapter is PUAdapter) {
            adapter.submitList(data.getDataList())
        }
    }

}
