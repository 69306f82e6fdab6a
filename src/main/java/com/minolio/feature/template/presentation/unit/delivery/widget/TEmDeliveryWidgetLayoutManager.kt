/*
 * Lays out a horizontal list in which each item's width is one third of the usable width, after
 * subtracting two edge spaces and two divider spaces.
 */
package com.minolio.feature.template.presentation.unit.delivery.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/***
 * 3등분 기준 LayoutManager
 */
class TEmDeliveryWidgetLayoutManager(
    val context: Context,
    val edge: Float,
    val divider: Float
) : LinearLayoutManager(context, HORIZONTAL, false) {
    companion object {
        const val SIZE = 3.0f
    }

    /**
     * Example: a usable width of 1000, an edge of 20 and a divider of 10 give (1000 - 40 - 20) / 3
     * = 313.33, which rounds to 313.
     */
    fun applyItemWidth(params: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // 아이템 표출 갯수에 따라 가로길이 설정
        params.width = ((getUsableWidth() - (edge * 2.0f) - (divider * 2.0f)) / SIZE).roundToInt()

        return params
    }

    fun getUsableWidth(): Int {
        return width - paddingLeft - paddingRight
    }

    /**
     * Rewrites the width of every non-null params it checks and then accepts it.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        return if (lp != null) {
            applyItemWidth(lp)
            true
        } else {
            super.checkLayoutParams(lp)
        }
    }
}
