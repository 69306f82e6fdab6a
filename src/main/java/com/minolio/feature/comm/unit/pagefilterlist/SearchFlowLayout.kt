/*
 * Arranges child views left to right in rows of a fixed width taken from the display width, and
 * starts a new row when the next child plus its spacing would pass that width. onMeasure counts
 * the rows, stores the tallest child as a row height shared by every row, and sets isFull once the
 * rows pass maxLineCount. onLayout reads that stored row height, so it relies on an earlier
 * measure pass. As each row closes, onLayout can hand it to one of three helpers, chosen by
 * alignType, that shift the row to centre it horizontally, vertically or both. addChildWithMeasure
 * adds a view, measures right away and returns isFull, which removing views resets.
 */
package com.minolio.feature.comm.unit.pagefilterlist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.environs.SsgApplication
import unnamed.DisplayUtils

/**
 * A layout that places its children in rows, wrapping them onto a new line
 * when a row is full. The spacing between children is taken from each
 * child's [LayoutParams], and [setAlignType] selects how each line is aligned.
 */
class SearchFlowLayout : ViewGroup {

    // Horizontal spacing.
    private var defaultHorizontalSpacing: Int = 0

    // Height of each row.
    private var lineHeight: Int = 0

    /**
     * Set in onMeasure to the running x end, trailing spacing included, of the last child that fit
     * on its line without wrapping; it is not reset when a measure pass starts.
     */
    var widthLineSum: Int = 0

    /**
     * 실제 화면에 보이는 라인 수
     */
    var currentLineCount: Int = 1

    /**
     * Any value other than CENTER, CENTER_HORIZONTAL or CENTER_VERTICAL, including the default
     * NONE, leaves rows where the main layout loop put them.
     */
    private var alignType: Int = NONE

    /**
     * onMeasure compares against it to set isFull; onLayout acts differently only when it is 1,
     * and otherwise lays out every row.
     */
    var maxLineCount = DEFAULT_LINE_COUNT

    /**
     * True once a measure pass needs more rows than maxLineCount; cleared at the start of each
     * onMeasure and whenever children are removed.
     */
    var isFull: Boolean = false

    /**
     * Creates a new empty SearchFlowLayout.
     *
     * @param context
     * the application environment
     */
    constructor(context: Context?) : super(context)

    /**
     * Creates a new SearchFlowLayout inflated from XML. This constructor is used
     * automatically when a layout is loaded from a resource.
     *
     * @param context
     * the application environment
     * @param attrs
     * the XML attributes set
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Only this class's LayoutParams pass; measure and layout cast every child's params to it, so
     * each child must carry one.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val displayWidth = DisplayUtils.getDisplayWidth(context)

        // Row width is the display width minus 30 dp, not the width in widthMeasureSpec; for
        // example, a 1080 px display where 30 dp is 90 px gives 990.
        val outerWidth = displayWidth - DisplayUtils.dpToPx(context, 30)

        var availableWidth = outerWidth
        var h = MeasureSpec.getSize(heightMeasureSpec)
        var xpos = paddingLeft
        // xpos keeps track of where the next container should be added
        var ypos = paddingTop
        val childHeightMeasureSpec: Int

        // An AT_MOST parent height caps each child, while EXACTLY and UNSPECIFIED both let
        // children take any height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST)
        } else {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        }

        // Reset on every pass so the counts reflect only the current children.
        currentLineCount = 1
        isFull = false
        var maxHeight = 0
        var lineNum = 1
        var c: View?

        for (i in 0 until childCount) {

            c = getChildAt(i)
            if (c.visibility == View.GONE) {
                continue
            }

            // A child may take the full row width even when less is left on the current row; the
            // wrap is decided after measuring.
            c.measure(
                MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST),
                childHeightMeasureSpec
            )

            val widthSize: Int = c.measuredWidth
            val heightSize: Int

            val lp = c.layoutParams as LayoutParams

            // Vertical spacing is added to the child's height when working out the row height.
            heightSize = c.measuredHeight + lp.verticalSpacing

            // This is the tallest child so far across all rows, not per row, so every row gets the
            // same height.
            maxHeight = Math.max(maxHeight, heightSize)

            val newXPos = xpos + widthSize + lp.horizontalSpacing


            // Wrap test: with availableWidth 990 and xpos 900, a 70 px child with 20 px spacing
            // reaches 990 and fits, but an 80 px child reaches 1000 and wraps.
            if (newXPos > availableWidth) {
                // 현재 라인 아이템 만큼만 노출
                lineNum += 1
                currentLineCount = lineNum

                // Past the limit neither xpos nor ypos moves, so each later child that fails the
                // test adds another line and the measured height stops growing.
                if (lineNum > maxLineCount) {
                    isFull = true
                } else {
                    // 다음라인 노출
                    ypos += maxHeight
                    // The new row's xpos starts at the child's width alone, without paddingLeft or
                    // the child's horizontal spacing.
                    xpos = widthSize
                }

            } else {

                xpos += widthSize + lp.horizontalSpacing
                widthLineSum = xpos

            }
        }

        // Compute the height of this container.
        val y = ypos
        lineHeight = maxHeight

        // Height is the top of the last row plus one row height: with paddingTop 0 and three rows
        // of 50, ypos is 100 and h is 150; AT_MOST caps this at the spec size, and EXACTLY keeps
        // the spec size.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            h = y + lineHeight
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            var i = y + lineHeight
            if (i < h) {
                h = i
            }
        }

        // The measured width is always the width derived from the display, whatever the parent
        // asked for.
        setMeasuredDimension(availableWidth, h)
    }


    /**
     * Children are first placed left-aligned, wrapping against the given width r - l and stepping
     * down by the stored row height; when a row closes, the chosen helper lays out children from
     * lineStartIndex up to the current index again.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var viewTop = paddingTop
        var x: Int
        var v: View? = null
        // Tallest child of the current row only; the helpers that centre vertically use it.
        var nLineHeight = 0

        val wid = r - l
        x = paddingLeft

        // Position the children line by line

        val childCount = childCount
        var lineStartIndex = 0
        for (i in 0 until childCount) {
            v = getChildAt(i)

            //if the view is gone,the next view
            if (v.visibility == View.GONE) continue

            val ww = v.measuredWidth
            val hh = v.measuredHeight

            val lp = v.layoutParams as LayoutParams

            // line change
            if (x + ww + lp.horizontalSpacing > wid) {

                // With a one-line limit, an overflowing child is skipped without layout and the
                // row stays open, so later, narrower children can still fill the first row.
                if (maxLineCount == 1) {
                    // 현재 라인 아이템 만큼만 노출
                    continue
                }

                // Here x is the end of the finished row including its last spacing, which the
                // centring helpers use to find the row's offset.
                when (alignType) {
                    SearchFlowLayout.CENTER -> {
                        layoutLineCenter(i, nLineHeight, x, viewTop, lineStartIndex)
                    }

                    SearchFlowLayout.CENTER_HORIZONTAL -> {
                        layoutLineCenterHorizontal(i, x, viewTop, lineStartIndex)
                    }

                    SearchFlowLayout.CENTER_VERTICAL -> {
                        layoutLineCenterVertical(i, nLineHeight, x, viewTop, lineStartIndex)
                    }
                }

                x = paddingLeft
                viewTop += lineHeight
                nLineHeight = 0
                // Child i opens the next row.
                lineStartIndex = i
            }

            v.layout(x, viewTop, x + ww, viewTop + hh)

            // The first child of a row moves x by defaultHorizontalSpacing instead of by its own
            // horizontal spacing.
            if (i == lineStartIndex) {
                x += ww + defaultHorizontalSpacing
            } else {
                x += ww + lp.horizontalSpacing
            }


            if (nLineHeight < hh) nLineHeight = hh
        }

        // The last row never closes inside the loop, so it is aligned here with childCount as its
        // end index.
        when (alignType) {

            SearchFlowLayout.CENTER -> {
                layoutLineCenter(childCount, nLineHeight, x, viewTop, lineStartIndex)
            }

            SearchFlowLayout.CENTER_HORIZONTAL -> {
                layoutLineCenterHorizontal(childCount, x, viewTop, lineStartIndex)
            }

            SearchFlowLayout.CENTER_VERTICAL -> {
                layoutLineCenterVertical(childCount, nLineHeight, x, viewTop, lineStartIndex)
            }

        }

    }

    /**
     * Sets the maximum number of lines.
     *
     * @param maxLine
     * the new maximum line count
     */
    fun setMaxLine(maxLine: Int) {
        // No new measure is requested here; isFull changes only on the next measure.
        this.maxLineCount = maxLine
    }

    /**
     * Sets how each line is aligned ([NONE], [CENTER_HORIZONTAL], [CENTER_VERTICAL] or [CENTER]).
     */
    fun setAlignType(alignType: Int) {
        // Takes effect on the next layout pass; no relayout is requested here.
        this.alignType = alignType
    }

    /**
     * The base width and height are zero; this layout's measure never reads them and sizes
     * children with AT_MOST of the row width instead.
     */
    class LayoutParams(
        horizontal_spacing: Int,
        vertical_spacing: Int,
    ) : ViewGroup.LayoutParams(0, 0) {

        var horizontalSpacing = horizontal_spacing

        var verticalSpacing = vertical_spacing
    }

    companion object {

        /**
         * Alignment codes matched in onLayout; NONE has no branch there.
         */
        const val NONE = 1000
        const val CENTER_HORIZONTAL = 1001
        const val CENTER_VERTICAL = 1002
        const val CENTER = 1003

        const val DEFAULT_LINE_COUNT = 99

    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        // isFull stays false until the next measure works it out again.
        isFull = false
    }

    override fun removeAllViews() {
        super.removeAllViews()
        isFull = false
    }

    // CENTER_HORIZONTAL
    fun layoutLineCenterHorizontal(index: Int, x: Int, viewTop: Int, lineStartIndex: Int) {
        // The row starts at half the width left after the row's end x: with measuredWidth 1000 and
        // a row end of 600 it starts at 200, and children keep viewTop as their top.
        var x = x
        val viewBottom = viewTop

        // CENTER_HORIZONTAL

        x = (measuredWidth - x) / 2

        // CENTER_HORIZONTAL
        var w = 0
        for (idx in lineStartIndex until index) {
            val cNew = getChildAt(idx)
            val lp = cNew.layoutParams as LayoutParams
            w = cNew.measuredWidth
            val h = cNew.measuredHeight

            val top = viewBottom

            cNew.layout(x, top, x + w, top + h)

            // Here the first child moves x by its own spacing plus defaultHorizontalSpacing, and
            // later children by their own spacing.
            x += if (idx == lineStartIndex) w + lp.horizontalSpacing + defaultHorizontalSpacing
            else w + lp.horizontalSpacing
        }

    }

    // CENTER_VERTICAL
    fun layoutLineCenterVertical(
        i: Int,
        nLineHeight: Int,
        x: Int,
        viewTop: Int,
        lineStartIndex: Int,
    ) {
        // The x argument is replaced by paddingLeft, so this helper changes only vertical
        // positions.
        var x = x
        var h: Int
        var w: Int
        var lt: Int
        var top: Int
        var bottom: Int

        // CENTER_VERTICAL
        x = paddingLeft
        for (index in lineStartIndex until i) {
            val cNew = getChildAt(index)
            val lp = cNew.layoutParams as LayoutParams
            w = cNew.measuredWidth
            h = cNew.measuredHeight

            lt = 0
            // A shorter child is centred in the row's tallest height: in a 60 px row a 40 px child
            // gets its top at viewTop + 10, while a child of equal or greater height keeps
            // viewTop.
            if (nLineHeight > h) {
                lt = (nLineHeight - h) / 2
                top = viewTop + lt
                bottom = viewTop + h + lt
            } else {
                top = viewTop
                bottom = viewTop + h
            }

            cNew.layout(x, top, x + w, bottom)

            if (index == lineStartIndex) x += w + lp.horizontalSpacing + defaultHorizontalSpacing
            else x += w + lp.horizontalSpacing
        }

    }

    // CENTER_LINE
    fun layoutLineCenter(index: Int, nLineHeight: Int, x: Int, viewTop: Int, line : Int) {
        // Joins both shifts: x starts at half of measuredWidth minus the row end, each child is
        // centred vertically in nLineHeight, and line is the index of the row's first child.
        var x = x
        var h: Int
        var w: Int
        var lt: Int
        var top: Int
        var bottom: Int

        // CENTER
        x = (measuredWidth - x) / 2
        // CENTER
        for (idx in line until index) {
            val cNew = getChildAt(idx)
            val lp = cNew.layoutParams as LayoutParams
            w = cNew.measuredWidth
            h = cNew.measuredHeight

            lt = 0
            if (nLineHeight > h) {
                lt = (nLineHeight - h) / 2
                top = viewTop + lt
                bottom = viewTop + h + lt
            } else {
                top = viewTop
                bottom = viewTop + h
            }

            cNew.layout(x, top, x + w, bottom)

            if (idx == line) x += w + lp.horizontalSpacing + defaultHorizontalSpacing
            else x += w + lp.horizontalSpacing
        }
    }


    /**
     * Measures right after adding so the caller learns at once whether the child overflowed
     * maxLineCount. The arguments are plain pixel counts, so their mode bits read as UNSPECIFIED;
     * onMeasure ignores the width and sizes the height to fit the rows.
     */
    fun addChildWithMeasure(child: View?): Boolean {
        this.addView(child)

        this.measure(
            DisplayUtils.getDisplayWidth(SsgApplication.getContext()) - paddingLeft - paddingRight,
            DisplayUtils.getDisplayHeight(SsgApplication.getContext())
        )

        return isFull
    }

    /**
     * Same as above with explicit params, which must be this class's LayoutParams for the cast in
     * measure to succeed.
     */
    fun addChildWithMeasure(child: View?, params: ViewGroup.LayoutParams?): Boolean {
        this.addView(child, params)
        this.measure(
            DisplayUtils.getDisplayWidth(SsgApplication.getContext()) - paddingLeft - paddingRight,
            DisplayUtils.getDisplayHeight(SsgApplication.getContext())
        )

        return isFull
    }
}
