/*
 * A fixed, non-scrolling horizontal row of color chips backed by ProductColorAdapter. It spaces
 * each chip 4dp from the next and hides the row when no colors are given.
 */
package com.minolio.feature.product.unit.view.component

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ColorChipUiData
import unnamed.DensityUtils
import unnamed.ProductColorAdapter

class ProdUnitColorChipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // 접근성 도움 차단
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        // With horizontal scrolling turned off, chips that do not fit the width are clipped rather
        // than reachable by swiping.
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: State
            ) {
                // Every item, the last one included, gets 4dp of space on its right.
                outRect.right = DensityUtils.dpToPx(context, 4)
            }
        })


        // This assigns RecyclerView's own adapter, which setDataList casts back to
        // ProductColorAdapter.
        adapter = ProductColorAdapter()
    }

    fun setDataList(dataList: ArrayList<ColorChipUiData>?) {
        // Null or empty input hides the row and leaves the adapter's previous items in place.
        if (dataList == null || dataList.isEmpty()) {
            visibility = GONE
        } else {
            (adapter as? ProductColorAdapter)?.setDataList(dataList)
            visibility = VISIBLE
        }
    }
}
