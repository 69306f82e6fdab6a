/*
 * Horizontal swipe row built on AbstractPUSwipeView, with 15 dip of top and bottom padding.
 * initView installs the divider decoration, the PUAdapter and a scroll listener that forwards each
 * scroll callback to the VideoListener, while direct setAdapter calls are ignored. New data
 * reaches the adapter through onDataChanged, which the base class calls only after detecting a
 * change.
 */
package com.minolio.base.infrastructure.pdunit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.BridgeCallback
import unnamed.DividerDecoration
import unnamed.PUAdapter
import unnamed.PUConfig
import unnamed.PUSwipeData
import unnamed.UnitSetResolver as UnitProvider
import unnamed.VideoEventListener as VideoListener

class PUImageSwipeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : AbstractPUSwipeView(context, attrs, defStyleAttr) {

  init {
    layoutManager =
      LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    // Converts 15 dip to pixels using the display density, so 15 becomes 30 pixels at density 2.0.
    val padding = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      15f,
      resources.displayMetrics
    ).roundToInt()
    setPadding(0, padding, 0, padding)
  }

  override fun onDataChanged(data: PUSwipeData) {
    (adapter as? PUAdapter<*>)?.submitList(data.dataList)
  }

  fun initView(property: PUConfig.Property) {
    initView(property.bridgeCallback, property.videoListener)
  }

  fun initView(bridgeCallback: BridgeCallback, videoListener: VideoListener) {
    addItemDecoration(
      DividerDecoration(
        15,
        UnitProvider.getGridInfo(bridgeCallback).divider
      )
    )
    super.setAdapter(PUAdapter(bridgeCallback, videoListener))
    // Only the new scroll state is passed on, and onScrolled drops the dx and dy offsets.
    addOnScrollListener(object : OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        videoListener.onScrolled()
      }

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        videoListener.onScrollStateChanged(newState)
      }
    })
  }

  override fun setAdapter(adapter: Adapter<*>?) {
    // The adapter is only set through initView
  }
}
