/*
 * Lays out special deal items in a non-nested-scrolling, four-column grid with 4 dp spacing, and
 * reports every finger lift over the list to an optional callback. initView installs the adapter
 * and the callback. setDataList reaches the adapter only after that.
 */
package com.minolio.base.infrastructure.pdunit.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.DealCmptItem
import unnamed.GridSpacingItemDecoration3 as GridSpacingDecoration
import unnamed.SpecialDealAdapter
import unnamed.dpToPx
import kotlin.math.roundToInt

class ProductSpecialDealCmptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    private var dealAdapter: SpecialDealAdapter? = null
    private var itemSpacingDp = 4f
    private var onTouchAction: (() -> Unit)? = null

    init {
        // The column count is written twice, here and in spanCount, and both must change together,
        // or the spacing decoration will assume a different column count than the grid uses.
        val manager = GridLayoutManager(context, 4)
        val spanCount = 4

        addItemDecoration(GridSpacingDecoration(spanCount, context.dpToPx(itemSpacingDp.roundToInt())))
        layoutManager = manager
        isNestedScrollingEnabled = false

        addOnItemTouchListener(object : OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_UP -> {
                        // Runs on every ACTION_UP seen here, whether or not the gesture was a tap
                        // on an item.
                        onTouchAction?.invoke()
                    }
                }
                // Returning false never claims the gesture, so item clicks and scrolling keep
                // working.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                // no-op
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // no-op
            }
        })
    }

    fun initView(onTouchAction: (() -> Unit)? = null) {
        dealAdapter = SpecialDealAdapter()
        adapter = dealAdapter
        this.onTouchAction = onTouchAction
    }

    fun setDataList(dataList: ArrayList<DealCmptItem>) {
        dealAdapter?.setDataList(dataList)
    }
}
