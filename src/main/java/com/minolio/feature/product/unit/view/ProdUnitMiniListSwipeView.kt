/*
 * A grid RecyclerView for mini product units that decides per item how many of its 6 or 3 columns
 * it covers, depending on GridSpanHelper.isUniversal(). The caller runs initView once to install a
 * RollingBannerAdapter3, a spacing decoration and padding. Because the public setAdapter does
 * nothing, that adapter can only arrive through initView. setData hands the item list to the
 * adapter only when DataChangeChecker reports a change. The column count is checked again on
 * attach and on configuration change.
 */
package com.minolio.feature.product.unit.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import unnamed.BaseUnitViewHolder
import unnamed.DataChangeChecker
import unnamed.GridSpacingItemDecoration
import unnamed.GridSpanHelper
import unnamed.GridSpanItem
import kotlin.math.roundToInt
import unnamed.MiniProductUnit
import unnamed.RollingBannerAdapter3
import unnamed.ScreenContext
import unnamed.UiFormatUtils
import unnamed.UnitSetResolver
import unnamed.VideoEventListener

class ProdUnitMiniListSwipeView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

	init {
		clipChildren = false
		clipToPadding = false
		// This sets the starting column count; updateSpanCount applies isUniversal() again later.
		layoutManager = GridLayoutManager(context, if (GridSpanHelper.isUniversal()) 6 else 3).apply {
			spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
				override fun getSpanSize(position: Int): Int {
					// Before initView the adapter is null, so item is null and every position
					// falls to the full-row branch.
					val item = (this@ProdUnitMiniListSwipeView.adapter as? RollingBannerAdapter3)?.getSpanItem(position)
					// With 6 columns, a narrow item takes 1 (six per row), a wide one takes 3 (two
					// per row) and any other item takes 6 (one per row). With 3 columns, narrow
					// items fit three per row, and wide and other items fill the row.
					return when (item) {
						is GridSpanItem.NarrowGridSpan -> 1
						is GridSpanItem.WideGridSpan -> if (GridSpanHelper.isUniversal()) 3 else 3
						else -> if (GridSpanHelper.isUniversal()) 6 else 3
					}
				}
			}
		}
	}

	private fun updateSpanCount() {
		val layoutManager = layoutManager as GridLayoutManager
		val newSpanCount = if (GridSpanHelper.isUniversal()) 6 else 3
		// The adapter is rebound only when the count actually changes, so that span sizes are
		// computed again for the new grid.
		if (layoutManager.spanCount != newSpanCount) {
			layoutManager.spanCount = newSpanCount
			adapter?.notifyDataSetChanged()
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

	fun initView(property: BaseUnitViewHolder.ViewHolderProperty) = initView(property.bridgeCallback, property.videoListener)

	/**
	 * Installing the adapter from outside is ignored; initView installs it through
	 * super.setAdapter.
	 */
	override fun setAdapter(adapter: Adapter<*>?) {
		// prevent set adapter
	}

	fun setData(data: MiniProductUnit) {
		// An unchanged unit is not resubmitted.
		if (DataChangeChecker.isChanged(this, data)) {
			(getAdapter() as? RollingBannerAdapter3)?.submitList(data.dataList)
		}
	}

	fun initView(bridgeCallback: ScreenContext, videoListener: VideoEventListener) {
		// This calls super directly, because the override above would drop the adapter.
		super.setAdapter(RollingBannerAdapter3(bridgeCallback, videoListener))

		val unitSet: GlobalUnitSet = UnitSetResolver.getUnitSet(bridgeCallback)
		val horizontalPadding = UiFormatUtils.toPx(UnitSetResolver.getGridInfo(bridgeCallback).edge).roundToInt()
		val spacingPx = UiFormatUtils.toPx(UnitSetResolver.getGridInfo(bridgeCallback).divider).roundToInt()
		val topPaddingPx = UiFormatUtils.toPx(20).roundToInt()
		val verticalPaddingPx = UiFormatUtils.toPx(10).roundToInt()
		val bottomPadding = UiFormatUtils.toPx(20).roundToInt()
		// Decorations build up, so each initView call adds one more. The top value is 20 converted
		// through UiFormatUtils.toPx and rounded.
		addItemDecoration(
			GridSpacingItemDecoration(spacingPx, topPaddingPx, 0)
		)
		// FOOD keeps the current top and bottom padding and sets only the grid edge on the sides.
		// Other unit sets get 10 at the top and 20 at the bottom.
		if (unitSet == GlobalUnitSet.FOOD) {
			setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
		} else {
			setPadding(horizontalPadding, verticalPaddingPx, horizontalPadding, bottomPadding)
		}
	}

	companion object
}
