/*
 * Shows review items in one horizontal row on top of AbstractPUSwipeView. initView sets padding,
 * item spacing, the adapter and a scroll listener according to the unit set. Each new list then
 * arrives through onDataChanged. As in the stack view, the public setAdapter is ignored, so
 * initView must run before data can reach the adapter. Both scroll listeners pass scroll state
 * changes and scroll events on to the video listener held in the callbacks.
 */
package com.minolio.feature.product.unit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import kotlin.math.roundToInt
import unnamed.PUProperty
import unnamed.PUReviewAdapter
import unnamed.SwipeSpacingDecoration
import unnamed.SwipeProductUnit as SwipeUnitData
import unnamed.UnitSetResolver
import unnamed.safeGet
import unnamed.toPx

class PUReviewSwipeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractPUSwipeView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    fun initView(property: PUProperty.Callbacks) {
        clipChildren = false
        clipToPadding = false

        val unitSet = UnitSetResolver.getUnitSet(property.bridgeCallback)

        when (unitSet) {
            GlobalUnitSet.FOOD -> {
                // FOOD uses 10dp top and 20dp bottom padding, and unlike the other branch it
                // passes fixed numbers to the spacing decoration.
                setPadding(0, 10.toPx().roundToInt(), 0, 20.toPx().roundToInt())

                addItemDecoration(SwipeSpacingDecoration(16, 12))

                super.setAdapter(PUReviewAdapter(property))

                addOnScrollListener(FoodScrollListener(property))
            }

            else -> {
                // BASIC gets 10dp of bottom padding, and every other non-FOOD set gets 15dp; the
                // top is 10dp in both cases.
                val bottomDp = if (unitSet == GlobalUnitSet.BASIC) {
                    10f
                } else {
                    15f
                }

                setPadding(
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
                    ).roundToInt(),
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, bottomDp, resources.displayMetrics
                    ).roundToInt()
                )

                // The raw dimension is used without any dp conversion and is truncated by toInt
                // rather than rounded, so 12.9 becomes 12.
                val horizontalSpacingPx = UnitSetResolver
                    .getUnitRawDimension(property.bridgeCallback)
                    .toInt()

                // For BASIC the same value serves as both arguments, while other sets take the
                // second from the grid info's divider.
                val spacing = if (unitSet == GlobalUnitSet.BASIC)
                    horizontalSpacingPx
                else UnitSetResolver.getGridInfo(property.bridgeCallback).divider

                addItemDecoration(SwipeSpacingDecoration(horizontalSpacingPx, spacing))

                super.setAdapter(PUReviewAdapter(property))

                addOnScrollListener(BasicScrollListener(property))
            }
        }
    }

    override fun onDataChanged(data: SwipeUnitData) {
        (adapter as? PUReviewAdapter)?.let { adapter ->
            adapter.submitList(data.dataList)
            // The pool limit of 16 recycled views applies only to the first item's view type; if
            // safeGet yields no item, it is set for type -1.
            recycledViewPool.setMaxRecycledViews(data.dataList.safeGet(0)?.viewType ?: -1, 16)
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
    }

    /**
     * BasicScrollListener and FoodScrollListener currently forward exactly the same two calls and
     * ignore the scroll offsets.
     */
    class BasicScrollListener(
        private val property: PUProperty.Callbacks
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            property.videoListener.onScrollStateChanged(newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            property.videoListener.onScrolled()
        }
    }

    class FoodScrollListener(
        private val property: PUProperty.Callbacks
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            property.videoListener.onScrollStateChanged(newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            property.videoListener.onScrolled()
        }
    }
}
