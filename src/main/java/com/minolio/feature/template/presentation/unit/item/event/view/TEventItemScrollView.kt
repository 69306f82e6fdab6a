/*
 * Shows event items in a horizontal RecyclerView whose adapter is fixed once by initView. initView
 * sets padding, item spacing, a TEventItemAdapter built from the injected property and a
 * VideoScrollListener. onDataChanged then feeds each new data list into that adapter, so initView
 * must run before data arrives.
 */
package com.minolio.feature.template.presentation.unit.item.event.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.view.AbstractPUSwipeView
import unnamed.SwipeProductUnit as EventData
import unnamed.BaseUnitViewHolder.ViewHolderProperty as EventProperty
import unnamed.SpacingItemDecoration as GridItemDecoration
import unnamed.ListUtils
import unnamed.TEventItemAdapter
import unnamed.UnitSetResolver as UnitHelper
import kotlin.math.roundToInt

class TEventItemScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AbstractPUSwipeView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * 유닛에 필요한 프로퍼티는 외부에서 주입하여 사용한다.
     */
    fun initView(property: EventProperty) {
        // Pads 10dp on top and 20dp at the bottom, converted to pixels; at density 2.0 that is
        // 20px and 40px.
        setPadding(
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                resources.displayMetrics
            ).roundToInt(),
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                resources.displayMetrics
            ).roundToInt()
        )
        addItemDecoration(
            GridItemDecoration(
                UnitHelper.getUnitRawDimension(null).toInt(),
                UnitHelper.getGridInfo(null).divider
            )
        )
        // Calls super because this class's own setAdapter override ignores every call.
        super.setAdapter(TEventItemAdapter(property))
        addOnScrollListener(VideoScrollListener(property))
    }

    /**
     * Before initView there is no adapter, so the safe cast yields null and the update is skipped.
     */
    override fun onDataChanged(data: EventData) {
        (adapter as? TEventItemAdapter)?.apply {
            submitList(data.dataList)
            // Keeps up to 16 recycled holders of the first item's view type; an empty list gives
            // -1 as the type.
            recycledViewPool.setMaxRecycledViews(
                ListUtils.safeGet(data.dataList, 0)?.viewType ?: -1,
                16
            )
        }
    }

    // 외부에서 어댑터를 교체하지 못하도록 무시한다.
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {}
}
