package com.minolio.feature.product.unit.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.abcmm.data.entity.DealCmptItem
import unnamed.DealCmptAdapter2
import unnamed.GridSpacingItemDecoration3 as GridSpacingDecoration
import unnamed.ScreenContext
import unnamed.dpToPx

/**
 * One row of the deal's component thumbnails in a deal unit, ending with the "more" cell. A finger
 * lift anywhere in the row runs the action given to [initView], so the row acts like the unit.
 */
class ProductDealCmptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    private var dealAdapter: DealCmptAdapter2? = null
    private var onTouchAction: (() -> Unit)? = null

    init {
        addItemDecoration(GridSpacingDecoration(DEAL_CMPT_MAX_COUNT, context.dpToPx(ITEM_SPACING_DP)))
        layoutManager = GridLayoutManager(context, DEAL_CMPT_MAX_COUNT)
        isNestedScrollingEnabled = false

        addOnItemTouchListener(object : OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_UP) {
                    onTouchAction?.invoke()
                }
                // Never intercepts, so the touch still reaches the cells.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    /**
     * The adapter exists only after this call; setDataList before it is ignored.
     */
    fun initView(bridgeCallback: ScreenContext, onTouchAction: (() -> Unit)? = null) {
        dealAdapter = DealCmptAdapter2(bridgeCallback, DEAL_CMPT_MAX_COUNT)
        adapter = dealAdapter
        this.onTouchAction = onTouchAction
    }

    fun setDataList(dataList: ArrayList<DealCmptItem>) {
        dealAdapter?.setDataList(dataList)
    }

    companion object {
        /** Cells in the row, the "more" cell included. */
        private const val DEAL_CMPT_MAX_COUNT = 4
        private const val ITEM_SPACING_DP = 4
    }
}
