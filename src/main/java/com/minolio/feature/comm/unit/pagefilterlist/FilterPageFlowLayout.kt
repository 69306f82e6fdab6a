/*
 * Wraps a SearchFlowLayout inflated from item_search_flow_layout and forwards filter-item adds,
 * removals, selection resets and line limits to it. Every constructor calls initView, which is the
 * first access to centerFlowLayout, so that call inflates the child layout into this view and
 * computes the usable line width as the screen width minus 15dp on each side. When the inner
 * layout allows exactly two lines, addMoreButton drops trailing items until the more button fits
 * on the line.
 */
package com.minolio.feature.comm.unit.pagefilterlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import unnamed.DisplayUtils
import kr.co.minolio.R

class FilterPageFlowLayout : LinearLayout {
    companion object {
        const val PADDING = 15
        const val CENTER_FLOW_MAX_LINE = 99
        const val CENTER_FLOW_MIN_LINE = 2
    }

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Lazy so the inflation happens once, on the first use of mRootView, which initView triggers.
     */
    private val rootViewLazy = lazy {
        LayoutInflater.from(context).inflate(R.layout.item_search_flow_layout, this) as ViewGroup
    }

    private val mRootView
        get() = rootViewLazy.value

    private var maxLineWidth = 0
    private var maxLineHeight = 0
    private val centerFlowLayoutLazy = lazy {
        mRootView.findViewById<SearchFlowLayout>(R.id.search_flow_layout)
    }
    private val centerFlowLayout
        get() = centerFlowLayoutLazy.value

    fun initView() {
        centerFlowLayout.setAlignType(1003)

        // PADDING is doubled to cover both the left and right margin.
        val marginTotal: Int = DisplayUtils.dpToPx(this@FilterPageFlowLayout.context, PADDING * 2)
        // Upper bound that addMoreButton compares the inner layout's width sum against.
        maxLineWidth = DisplayUtils.getDisplayWidth(context) - marginTotal
        maxLineHeight = DisplayUtils.getDisplayHeight(context) - marginTotal
    }

    fun getCurrentLineCount(): Int {
        return centerFlowLayout.currentLineCount
    }

    fun setCenterFlowMaxLine(lineCount: Int) {
        centerFlowLayout.setMaxLine(lineCount)
        // Clears the full flag after the limit changes, so isFullCenterFlow reports false until
        // the flag is set again.
        centerFlowLayout.isFull = false
    }

    fun addFilterView(v: View?) {
        val min: Int = DisplayUtils.dpToPx(this@FilterPageFlowLayout.context, 5)
        val max: Int = DisplayUtils.dpToPx(this@FilterPageFlowLayout.context, 5)
        // Both LayoutParams arguments are 5dp, while the more button gets 3dp.
        FilterPageFlowLayout@ this.centerFlowLayout.addChildWithMeasure(v, SearchFlowLayout.LayoutParams(min, max))
    }

    fun addMoreButton(btnMore: FilterPageMoreView) {
        // Trimming applies only to the two-line limit, which is CENTER_FLOW_MIN_LINE; any other
        // limit adds the button with no trimming.
        if (this.centerFlowLayout.maxLineCount == 2) {
            val min: Int = DisplayUtils.dpToPx(this@FilterPageFlowLayout.context, 5)
            if (this.centerFlowLayout.getChildCount() > 0) {
                var lineSum = getWidthLineSum()
                // measure(0, 0) is an unspecified measure, so the measured width is the button's
                // natural width.
                btnMore.measure(0, 0)
                val btnMoreWidth = btnMore.getMeasuredWidth()
                // Drop trailing items until the more button fits in the line width
                while (lineSum + (btnMoreWidth + min) > this@FilterPageFlowLayout.maxLineWidth) {
                    val lastChild = this.centerFlowLayout.children.last()
                    // Example with 15px for min: lineSum 950, button 60, maxLineWidth 1000 gives
                    // 950 + 75 > 1000, so a 100px last child is removed, leaving 850 + 75 = 925
                    // and ending the loop. Only the measured width is subtracted, not the child's
                    // margins.
                    lineSum -= lastChild.measuredWidth
                    this.centerFlowLayout.removeView(lastChild)
                }
            }
            FilterPageFlowLayout@ this.centerFlowLayout.addChildWithMeasure(
                btnMore, SearchFlowLayout.LayoutParams(
                    DisplayUtils.dpToPx(this@FilterPageFlowLayout.context, 3),
                    DisplayUtils.dpToPx(this@FilterPageFlowLayout.context, 3)
                )
            )
        } else {
            FilterPageFlowLayout@ this.centerFlowLayout.addChildWithMeasure(
                btnMore, SearchFlowLayout.LayoutParams(
                    DisplayUtils.dpToPx(this@FilterPageFlowLayout.context, 3),
                    DisplayUtils.dpToPx(
                        this@FilterPageFlowLayout.context,
                        3
                    )
                )
            )
        }
    }

    fun getWidthLineSum(): Int {
        return centerFlowLayout.widthLineSum
    }

    fun removeLastFilterView() {
        // children.last() throws NoSuchElementException when the inner layout has no children, so
        // callers must ensure at least one exists.
        val lastChild = this.centerFlowLayout.children.last()
        this.centerFlowLayout.removeView(lastChild)
    }

    fun isFullCenterFlow(): Boolean {
        return this.centerFlowLayout.isFull
    }

    fun setUnCheckFilterView(buttonPosition: Int) {
        val v = centerFlowLayout.getChildAt(buttonPosition)
        // getChildAt returns null for an out-of-range position; the type check skips that case and
        // views that are not items, such as the more button.
        if (v is FilterPageItemView) {
            v.setSelectedView(false)
        }
    }

    fun setUnCheckFilterViews() {
        for (v in centerFlowLayout.children) {
            if (v is FilterPageItemView) {
                v.setSelectedView(false)
            }
        }
    }

    fun setHeightWrapContent(isWrapContent: Boolean) {
        if (!isWrapContent) {
            // A false argument fixes the height at 80dp. Both branches need layoutParams already
            // set, meaning the view has been given params by its parent.
            this.layoutParams.height = DisplayUtils.dpToPx(this.context, 80)
            requestLayout()
        } else {
            this.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
        }
    }

    fun removeAllFilterView() {
        centerFlowLayout.removeAllViews()
    }
}
