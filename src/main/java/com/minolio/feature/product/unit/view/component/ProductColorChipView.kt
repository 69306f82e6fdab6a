/*
 * Shows color chips in a single horizontal row that the user cannot scroll. The adapter is created
 * during construction, so the view is ready to take data immediately. setDataList hides the view
 * when given null or an empty list, and otherwise passes the list to the adapter and shows the
 * view. Each chip gets 4dp of space on its right.
 */
package com.minolio.feature.product.unit.view.component

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import unnamed.ColorChipItemAdapter as ColorChipAdapter
import unnamed.ColorChipItem
import unnamed.dpToPx

class ProductColorChipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        layoutManager = NonScrollingLayoutManager(this.context)
        addItemDecoration(SpacingDecoration(context))
        adapter = ColorChipAdapter()
    }

    fun setDataList(dataList: ArrayList<ColorChipItem>?) {
        if (dataList.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }

        (adapter as? ColorChipAdapter)?.setDataList(dataList)
        visibility = View.VISIBLE
    }

    /**
     * Returning false from canScrollHorizontally stops the row from scrolling, whether by touch or
     * by programmatic scroll calls.
     */
    private class NonScrollingLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }

    private class SpacingDecoration(private val context: Context) : ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            // The 4dp offset is added after every chip, including the last one.
            outRect.right = context.dpToPx(4)
        }
    }
}
