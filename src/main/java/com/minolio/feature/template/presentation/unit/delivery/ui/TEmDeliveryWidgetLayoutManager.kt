/*
 * Lays children out horizontally and forces each child's width so that `size` items, two edges and
 * the dividers between them fill the parent's width minus padding; the width is rewritten whenever
 * RecyclerView checks a child's layout params.
 */
package com.minolio.feature.template.presentation.unit.delivery.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class TEmDeliveryWidgetLayoutManager(
    val context: Context,
    val edge: Float,
    val divider: Float,
    val size: Int = 3
) : LinearLayoutManager(context, HORIZONTAL, false) {
    // Width that fits exactly `size` items between both edges, separated by dividers
    private fun applyItemWidth(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // Example: 1000px available, edge 20, divider 10, size 3 gives (1000 - 40 - 20) / 3 =
        // 313.3, rounded to 313.
        layoutParams.width = ((availableWidth - edge * 2 - (divider * (size - 1))) / size).roundToInt()
        return layoutParams
    }

    private val availableWidth: Int
        get() = width - paddingLeft - paddingRight

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        return if (lp == null) {
            super.checkLayoutParams(lp)
        } else {
            applyItemWidth(lp)
            true
        }
    }
}
