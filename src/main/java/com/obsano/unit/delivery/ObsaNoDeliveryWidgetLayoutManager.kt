/*
 * Lays items out horizontally, sizing each child so SIZE of them fill the content width, with edge
 * at both ends and divider between items.
 */
package com.obsano.unit.delivery

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * 위젯 레이아웃 매니저
 */
class ObsaNoDeliveryWidgetLayoutManager(
    val context: Context,
    val edge: Float,
    val divider: Float
) : LinearLayoutManager(context, HORIZONTAL, false) {
    companion object {
        const val SIZE = 3f
    }

    private val contentWidth get() = width - paddingLeft - paddingRight

    /**
     * Non-null params are resized in place and accepted, so RecyclerView keeps them.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        return if (lp != null) {
            lp.applyItemWidth()
            true
        } else {
            super.checkLayoutParams(lp)
        }
    }

    /**
     * E.g. content 1000, edge 20, divider 10: (1000 - 40 - 20) / 3 = 313.33, stored as 313.
     */
    private fun RecyclerView.LayoutParams.applyItemWidth(): RecyclerView.LayoutParams {
        // 한 화면에 SIZE 개의 아이템이 보이도록 너비를 나눈다
        width = ((contentWidth - edge * 2 - divider * (SIZE - 1)) / SIZE).roundToInt()
        return this
    }
}
