/*
 * Grid RecyclerView for ad products whose span count follows the device: 6 when
 * DeviceUtil.isUniversal() is true, else 3, rechecked on attach and on configuration change.
 * initView must run first, because direct setAdapter calls are ignored, so only it installs the
 * PUAdapter, spacing decoration and side padding. setData then submits the list only when
 * ChangeChecker reports a change.
 */
package com.minolio.base.infrastructure.pdunit.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import kotlin.math.roundToInt
import unnamed.BridgeCallback
import unnamed.ChangeChecker
import unnamed.DeviceUtil
import unnamed.GridSpacingItemDecoration5 as GridItemDecoration
import unnamed.GridSpanItem
import unnamed.PUAdapter
import unnamed.PUAdProductData
import unnamed.PUConfig
import unnamed.UnitSetResolver as UnitProvider
import unnamed.VideoEventListener as VideoListener
import unnamed.toPx

class PUAdProductView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

  companion object

  fun updateSpanCount() {
    val layoutManager = (layoutManager as GridLayoutManager)
    // For example, moving to a universal device changes 3 spans to 6, and the whole data set is
    // redrawn only when the count actually differs.
    val spanCount = if (DeviceUtil.isUniversal()) 6 else 3

    if (layoutManager.spanCount != spanCount) {
      layoutManager.spanCount = spanCount
      adapter?.notifyDataSetChanged()
    }
  }

  fun initView(property: PUConfig.Property) {
    initView(property.bridgeCallback, property.videoListener)
  }

  override fun setAdapter(adapter: Adapter<*>?) {
    // The adapter is only set through initView
  }

  init {
    layoutManager = GridLayoutManager(
      context,
      if (DeviceUtil.isUniversal()) 6 else 3
    )
      .apply {
        // The adapter is read at lookup time, so with no PUAdapter installed every position falls
        // to the full-row case.
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
          override fun getSpanSize(position: Int): Int {
            // NarrowGridSpan takes one column, WideGridSpan three (half a row at 6 spans, a full
            // row at 3), and anything else a full row.
            return when ((adapter as? PUAdapter<*>)?.getSpanItem(position)) {
              is GridSpanItem.NarrowGridSpan -> 1
              is GridSpanItem.WideGridSpan -> if (DeviceUtil.isUniversal()) 3 else 3
              else -> if (DeviceUtil.isUniversal()) 6 else 3
            }
          }
        }
      }
    // Top and bottom padding are fixed here, and initView later replaces only the left and right.
    setPadding(0, 10.toPx().roundToInt(), 0, 20.toPx().roundToInt())
  }

  fun initView(bridgeCallback: BridgeCallback, videoListener: VideoListener) {
    super.setAdapter(PUAdapter(bridgeCallback, videoListener))

    val itemSpacing = 20.toPx().roundToInt()
    val lineSpacing: Int
    val padding: Int
    // The unit set picks row spacing and side padding: BASIC gets toPx(8) rows and toPx(16) sides,
    // NON_FOOD gets toPx(5) rows and no side padding. Column spacing is toPx(20) for both.
    when (UnitProvider.getUnitSet(bridgeCallback)) {
      GlobalUnitSet.BASIC -> {
        lineSpacing = 8.toPx().roundToInt()
        padding = 16.toPx().roundToInt()
      }
      GlobalUnitSet.NON_FOOD -> {
        lineSpacing = 5.toPx().roundToInt()
        padding = 0
      }
    }
    addItemDecoration(
      GridItemDecoration(
        lineSpacing,
        itemSpacing,
        0
      )
    )
    setPadding(padding, paddingTop, padding, paddingBottom)
  }

  fun setData(data: PUAdProductData) {
    if (ChangeChecker.isChanged(this, data)) {
      (adapter as? PUAdapter<*>)?.submitList(data.dataList)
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
}
