/*
 * Sample tab backed by a bare TextView: padded and white-texted at creation, labelled from its
 * position when bound, with a red indicator for position 0 and blue for any other.
 */
package com.tool.tabbar

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import kotlin.math.roundToInt
import unnamed.toPx

class SampleViewHolder(context: Context) : TabBar.TabViewHolder(TextView(context)) {
    init {
        val tv = itemView as? TextView
        if (tv != null) {
            val hPad = 12.toPx(context = context).roundToInt()
            val vPad = 6.toPx(context = context).roundToInt()
            tv.setPadding(hPad, vPad, hPad, vPad)
            tv.setTextColor(Color.WHITE)
        }
    }

    override val selectedIndicatorColor: Int
        get() = if (position == 0) Color.RED else Color.BLUE

    /**
     * Labels are one-based, so position 0 reads "Item 1".
     */
    fun setData(position: Int) {
        (itemView as TextView).text = "Item ${position + 1}"
    }
}
