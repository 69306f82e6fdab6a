/*
 * Shows review items in a grid of 6 columns in universal screen mode and 3 otherwise, where cells
 * take one column, blocks take three and any other item fills the whole row. The column count is
 * set at construction and checked again on attach and on configuration change. The public
 * setAdapter does nothing, so the adapter exists only after initView, and setData before that has
 * no effect. initView also chooses side padding and item spacing from the unit set resolved
 * through the bridge callback, and setData forwards lists to the adapter only when
 * DataChangeChecker reports a change.
 */
package com.minolio.feature.product.unit.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import kotlin.math.roundToInt
import unnamed.BridgeCallback
import unnamed.DataChangeChecker
import unnamed.GridSpacingDecoration
import unnamed.PUProperty
import unnamed.PUReviewAdapter
import unnamed.ReviewSpanItem
import unnamed.ScreenMode
import unnamed.StackUnitData
import unnamed.UnitSetResolver
import unnamed.VideoEventListener
import unnamed.toPx

class PUReviewStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {}

    init {
        clipChildren = false
        clipToPadding = false

        val spanCount = if (ScreenMode.isUniversal()) 6 else 3

        layoutManager = GridLayoutManager(context, spanCount).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // If no adapter is set, or it is not a PUReviewAdapter, spanItem is null and
                    // the item falls through to the full-row case.
                    val spanItem = (adapter as? PUReviewAdapter)?.getSpanItem(position)

                    // With 6 columns a Block takes half a row, so two fit side by side; with 3
                    // columns a Block fills the row alone.
                    return when {
                        spanItem is ReviewSpanItem.Cell -> 1
                        spanItem is ReviewSpanItem.Block -> if (ScreenMode.isUniversal()) 3 else 3 // same span in both layouts
                        else -> if (ScreenMode.isUniversal()) 6 else 3
                    }
                }
            }
        }
    }

    private fun updateSpanCount() {
        val manager = layoutManager as GridLayoutManager
        val newSpanCount = if (ScreenMode.isUniversal()) 6 else 3

        if (manager.spanCount != newSpanCount) {
            manager.spanCount = newSpanCount
            // Rebinding every item makes the grid lay out again with the span sizes for the new
            // mode; if the count is unchanged, nothing is redrawn.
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

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
    }

    fun initView(property: PUProperty.Callbacks) {
        initView(
            property.bridgeCallback,
            property.videoListener
        )
    }

    fun setData(data: StackUnitData) {
        // Also returns when the adapter is missing or of another type, so the list is dropped
        // silently.
        if (!DataChangeChecker.isChanged(this, data)) return

        (adapter as? PUReviewAdapter)?.also {
            it.submitList(data.dataList)
        }
    }

    fun initView(
        bridgeCallback: BridgeCallback,
        videoListener: VideoEventListener
    ) {
        // Calls the parent directly because this class's own setAdapter ignores every call.
        super.setAdapter(PUReviewAdapter(bridgeCallback, videoListener))

        val unitSet: GlobalUnitSet = UnitSetResolver.getUnitSet(bridgeCallback)
        val spacingVertical: Int = 20.toPx().roundToInt()

        // BASIC pads the sides by the resolved raw dimension and spaces text by 8dp, FOOD pads by
        // 16dp with the same 8dp, and any other set has no side padding and 5dp text spacing.
        val (spacingHorizontal, spacingText) = when (unitSet) {
            GlobalUnitSet.BASIC ->
                UnitSetResolver.getUnitRawDimension(bridgeCallback).toPx().roundToInt() to 8.toPx().roundToInt()

            GlobalUnitSet.FOOD ->
                16.toPx().roundToInt() to 8.toPx().roundToInt()

            else ->
                0 to 5.toPx().roundToInt()
        }

        addItemDecoration(GridSpacingDecoration(spacingText, spacingVertical, 0))

        // Top and bottom padding stay as they were, and since clipToPadding is false, items can
        // still draw into this side padding.
        setPadding(spacingHorizontal, paddingTop, spacingHorizontal, paddingBottom)
    }
}
