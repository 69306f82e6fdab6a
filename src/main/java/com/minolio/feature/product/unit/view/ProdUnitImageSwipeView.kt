/*
 * Horizontal image swipe row whose content comes from one RollingBannerAdapter installed in
 * initView. initView must run before setData, because onDataChanged does nothing while no adapter
 * is set. initView also resolves the unit set that drives padding and item sizing, and relays
 * scroll events to the video listener.
 */
package com.minolio.feature.product.unit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder
import unnamed.RollingBannerAdapter3 as RollingBannerAdapter
import unnamed.ScreenContext
import unnamed.SpacingItemDecoration
import unnamed.SwipeProductUnit
import unnamed.UnitSetResolver
import unnamed.VideoEventListener
import unnamed.safeGet

class ProdUnitImageSwipeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :

    AbstractPUSwipeView(context, attrs, defStyleAttr) {

    /**
     * Set by initView; while it is null, onDataChanged skips the item width and height
     * calculations on the data.
     */
    private var unitSet: GlobalUnitSet? = null

    /**
     * Shortcut that takes the bridge callback and video listener from the holder's property.
     */
    fun initView(property: BaseUnitViewHolder.ViewHolderProperty) {
        initView(property.bridgeCallback, property.videoListener)
    }

    /**
     * Adapters passed in here are dropped; only initView installs one, through super.setAdapter.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        // Unsupport change adapter after initialized
    }

    override fun onDataChanged(data: SwipeProductUnit) {
        val imageAdapter = adapter as? RollingBannerAdapter
        if (imageAdapter != null) {
            imageAdapter.setCustomProperty(data.swipeItemViewProperty)
            unitSet?.let { set ->
                data.calcProdUnitSwipeImageItemViewWidth()
                data.calcProdUnitSwipeImageItemViewHeight(context, set)
            }
            imageAdapter.submitList(data.dataList)
            // Caps pooled views of the first item's view type at 16; an empty list uses -1 as the
            // type.
            recycledViewPool.setMaxRecycledViews(data.dataList.safeGet(0)?.viewType ?: -1, 0x10)
        }
    }

    fun initView(bridgeCallback: ScreenContext, videoListener: VideoEventListener) {
        unitSet = UnitSetResolver.getUnitSet(bridgeCallback)
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)

        // Uses 15dp for NON_FOOD and 10dp otherwise, converted to pixels and rounded; at density
        // 2.0, 15dp gives 30px.
        val padding = (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (unitSet === GlobalUnitSet.NON_FOOD) 15F else 10F,
            resources.displayMetrics
        )).roundToInt()
        setPadding(0, padding, 0, padding)

        addItemDecoration(
            SpacingItemDecoration(
                UnitSetResolver.getUnitRawDimension(bridgeCallback).toInt(),
                UnitSetResolver.getGridInfo(bridgeCallback).divider
            )
        )
        super.setAdapter(RollingBannerAdapter(bridgeCallback, videoListener))
        addOnScrollListener(ImageSwipeScrollListener(videoListener))
    }

    /**
     * Forwards scroll state changes and scroll ticks to the video listener, dropping the dx and dy
     * offsets.
     */
    private class ImageSwipeScrollListener(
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
