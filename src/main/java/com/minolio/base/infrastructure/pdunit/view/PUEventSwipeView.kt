/*
 * Shows event units in a horizontal swipe row built from one property object. initView sets the
 * padding, the spacing based on the grid divider, the PUAdapter and the scroll forwarding, and
 * onDataChanged pushes lists to that adapter. The setAdapter override does nothing, so only
 * initView can install the adapter.
 */
package com.minolio.base.infrastructure.pdunit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.EventSwipeSpec
import unnamed.PUAdapter
import unnamed.SpacingItemDecoration
import unnamed.SwipeData
import unnamed.UnitSetResolver as UnitUtil

class PUEventSwipeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractPUSwipeView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    fun initView(property: EventSwipeSpec.Property) {
        // Uses 10 dp on top and 20 dp at the bottom, converted for density, for example 30 px and
        // 60 px at density 3.0.
        setPadding(
                0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DP, 10f, resources.displayMetrics).roundToInt(),
                0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DP, 20f, resources.displayMetrics).roundToInt()
        )

        // Gets the unit width and the divider from the resolver with a null argument, unlike the
        // ad row, which passes its bridge callback.
        addItemDecoration(
                SpacingItemDecoration(
                        UnitUtil.getUnitRawDimension(null).toInt(), UnitUtil.getGridInfo(null).divider
                )
        )

        // Goes to the superclass because the override below discards any adapter passed to it.
        super.setAdapter(PUAdapter(property))
        addOnScrollListener(EventScrollListener(property))
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {}

    override fun onDataChanged(data: SwipeData) {
        val adapter = this.adapter
        if(adapter is PUAdapter) {
            adapter.submitList(data.getDataList())
        }
    }

}
