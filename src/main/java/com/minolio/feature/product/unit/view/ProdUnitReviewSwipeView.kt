/*
 * A horizontal swipe list of review product units, built on AbstractPUSwipeView. initView must run
 * first. It chooses padding and item spacing from the resolved unit set and installs a
 * RollingBannerAdapter3 through super.setAdapter, since the public setAdapter is a no-op. It also
 * forwards scroll events to the property's video listener. onDataChanged overrides the base hook
 * and sends the list to that adapter; before initView the adapter is null and the data is dropped.
 */
package com.minolio.feature.product.unit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import unnamed.BaseUnitViewHolder
import kotlin.math.roundToInt
import unnamed.RollingBannerAdapter3
import unnamed.SpacingItemDecoration
import unnamed.SwipeProductUnit
import unnamed.UiFormatUtils
import unnamed.UnitSetResolver
import unnamed.safeGet

class ProdUnitReviewSwipeView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AbstractPUSwipeView(context, attrs, defStyleAttr) {

	init {
		layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
	}

	fun initView(property: BaseUnitViewHolder.ViewHolderProperty) {
		clipChildren = false
		clipToPadding = false
		val edge: Int = UnitSetResolver.getGridInfo(property.bridgeCallback).edge
		val divider: Int = UnitSetResolver.getGridInfo(property.bridgeCallback).divider
		val unitSet: GlobalUnitSet = UnitSetResolver.getUnitSet(property.bridgeCallback)
		// FOOD uses 10 top and 20 bottom padding through UiFormatUtils.toPx, and spaces items
		// using the grid edge and divider.
		if (unitSet == GlobalUnitSet.FOOD) {
			setPadding(0, UiFormatUtils.toPx(10).roundToInt(), 0, UiFormatUtils.toPx(20).roundToInt())
			addItemDecoration(
				SpacingItemDecoration(edge, divider)
			)
		} else {
			// The bottom padding is 10 dp for BASIC and 15 dp for any other non-FOOD set,
			// converted with TypedValue as dp. The top is always 10 dp.
			val bottomPadding = if (unitSet == GlobalUnitSet.BASIC) 10f else 15f
			setPadding(
				0,
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).roundToInt(),
				0,
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomPadding, resources.displayMetrics).roundToInt()
			)
			// Outside FOOD, the first spacing value comes from the unit's raw dimension, truncated
			// to Int, instead of the grid edge.
			val dimension: Int = UnitSetResolver.getUnitRawDimension(property.bridgeCallback).toInt()
			addItemDecoration(
				SpacingItemDecoration(dimension, divider)
			)
		}
		// The adapter goes in after the decorations and padding, and the scroll listener is added
		// last. Calling initView again stacks another decoration and another listener.
		super.setAdapter(RollingBannerAdapter3(property))
		addOnScrollListener(ScrollListener(property))
	}

	override fun onDataChanged(data: SwipeProductUnit) {
		(adapter as? RollingBannerAdapter3)?.let { adapter ->
			adapter.submitList(data.dataList)
			// The view-type key comes from the first item. A null list, or no first item from
			// safeGet, gives the key -1. That pool then keeps up to 16 recycled views.
			recycledViewPool.setMaxRecycledViews(
				data.dataList?.safeGet(0)?.viewType ?: -1, 16
			)
		}
	}

	override fun setAdapter(adapter: Adapter<*>?) {
		// prevent set adapter
	}

	/**
	 * Passes the scroll state and a scroll signal to the video listener; the dx and dy values are
	 * not forwarded.
	 */
	private class ScrollListener(
		private val property: BaseUnitViewHolder.ViewHolderProperty
	): RecyclerView.OnScrollListener() {
		override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
			property.videoListener.onScrollStateChanged(newState)
		}

		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			property.videoListener.onScrolled()
		}
	}
}
