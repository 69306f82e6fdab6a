/*
 * A grid of ad product units whose column count is 6 or 3, chosen by isUniversal(), with each
 * item's width set by the adapter's span item. initView must run before setData: the public
 * setAdapter ignores its argument, so initView is the only place the adapter is installed, through
 * super.setAdapter. initView also picks the spacing and padding from the unit set. updateSpanCount
 * re-syncs the column count when the view is attached and when the configuration changes. setData
 * hands a new list to the adapter only when DataChangeChecker reports a change.
 */
package com.minolio.feature.product.unit.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import kotlin.math.roundToInt
import unnamed.AdProductUnitData
import unnamed.BridgeCallback
import unnamed.DataChangeChecker
import unnamed.GridSpacingItemDecoration5 as GridItemDecoration
import unnamed.SpanItem
import unnamed.SimpleGlobalAdapter as UnitListAdapter
import unnamed.UnitSetResolver as UnitSetHelper
import unnamed.UnitViewBinder
import unnamed.VideoEventListener
import unnamed.GridSpanHelper.isUniversal
import unnamed.toPx

class PUAdProductView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {}

    init {
        clipChildren = false
        clipToPadding = false
        // The starting column count uses the same 6-or-3 rule as updateSpanCount, so the two never
        // disagree.
        layoutManager = GridLayoutManager(context, if (isUniversal()) 6 else 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Single takes one column and Triple takes three. With 6 columns a Triple is
                    // half a row, and with 3 columns it is a whole row. Anything else, including
                    // null when no adapter is set yet, takes the full row.
                    return when ((adapter as? UnitListAdapter)?.getSpanItem(position)) {
                        is SpanItem.Single -> 1
                        is SpanItem.Triple -> if (isUniversal()) 3 else 3
                        else -> if (isUniversal()) 6 else 3
                    }
                }
            }
        }
    }

    fun updateSpanCount() {
        (layoutManager as GridLayoutManager).let { manager ->
            val count = if (isUniversal()) 6 else 3
            // The full rebind runs only when the count really changes, so repeated attach or
            // configuration events with the same mode cost nothing.
            if (manager.spanCount != count) {
                manager.spanCount = count
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Outside calls are dropped, so only the adapter built in initView is ever used.
     */
    override fun setAdapter(adapter: Adapter<*>?) {}

    fun initView(property: UnitViewBinder.Property) {
        initView(property.bridgeCallback, property.videoListener)
    }

    fun initView(bridgeCallback: BridgeCallback, videoListener: VideoEventListener) {

        super.setAdapter(UnitListAdapter(bridgeCallback, videoListener))
        val unitSet = UnitSetHelper.getUnitSet(bridgeCallback)
        val sideSpace = 20.toPx().roundToInt()
        val topSpace = 10.toPx().roundToInt()
        val bottomSpace = 20.toPx().roundToInt()
        var itemSpace = 0
        var startSpace = 0
        // BASIC takes its side padding from the unit's raw dimension, with 8dp between items. FOOD
        // uses 16dp padding and 8dp spacing. Any other set keeps zero side padding and uses 5dp
        // spacing.
        when (unitSet) {
            GlobalUnitSet.BASIC -> {
                startSpace = UnitSetHelper.getUnitRawDimension(bridgeCallback).toPx().roundToInt()
                itemSpace = 8.toPx().roundToInt()
            }

            GlobalUnitSet.FOOD -> {
                startSpace = 16.toPx().roundToInt()
                itemSpace = 8.toPx().roundToInt()
            }

            else -> {
                itemSpace = 5.toPx().roundToInt()
            }
        }
        addItemDecoration(GridItemDecoration(itemSpace, sideSpace, 0))
        // FOOD keeps the vertical padding the view already had. The other sets replace it with
        // 10dp on top and 20dp at the bottom.
        if (unitSet == GlobalUnitSet.FOOD) {
            setPadding(startSpace, paddingTop, startSpace, paddingBottom)
        } else {
            setPadding(startSpace, topSpace, startSpace, bottomSpace)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateSpanCount()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateSpanCount()
    }

    fun setData(data: AdProductUnitData) {
        // Before initView the adapter cast gives null, so the data is silently dropped.
        if (DataChangeChecker.isChanged(this, data)) {
            (adapter as? UnitListAdapter)?.submitList(data.dataList)
        }
    }
}
