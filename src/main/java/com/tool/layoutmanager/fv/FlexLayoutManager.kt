/*
 * Lays out adapter items, up to maxLine rows, as wrapped rows in a RecyclerView that does not
 * scroll. Rows hold either a fixed number of columns or as many items as fit the inner width. Each
 * pass scraps all children. layoutRows then fetches, measures and places items in adapter order,
 * growing the current Row through placeChild and calling finishRow whenever a row closes.
 * finishRow may stretch widths, match heights or spread spacing, depending on flexLayoutMode.
 * Children are added in position order, so child index and adapter position coincide, which the
 * re-measure passes rely on. The rows list and the scratch bounds Rect are shared by all steps and
 * rebuilt from empty on every pass.
 */
package com.tool.layoutmanager.fv

import android.graphics.Rect
import android.view.View
import android.view.View.MeasureSpec
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.Px
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import unnamed.GridSpanHelper
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt

open class FlexLayoutManager : RecyclerView.LayoutManager() {
    companion object {
        /**
         * Used to drop the empty row that was opened just before the maxLine limit stopped layout.
         */
        private fun isEmptyRow(it: Row) = it.itemCount == 0
    }

    /**
     * Read-only view of a laid-out row, handed out by getRowList; the width is the sum of measured
     * widths and the height is the tallest measured height, neither including gaps.
     */
    interface RowData {
        val contentsWidth : Int
        val contentsHeight : Int
        val firstIndex : Int
        val childCount : Int
    }

    /**
     * Mutable per-row accumulator: placeChild adds each child's measured width to mainSize, raises
     * crossSize to the tallest child and counts itemCount. As a data class keyed only by
     * startIndex, its equality and rows.indexOf depend on the start position alone.
     */
    data class Row(val startIndex : Int) :
        RowData {
        var mainSize: Int = 0
        var crossSize : Int = 0
        var itemCount : Int = 0

        override val contentsWidth get() = mainSize
        override val contentsHeight get() = crossSize
        override val firstIndex get() = startIndex
        override val childCount get() = itemCount


        /**
         * Called before a row's children are re-measured and placed again, because placeChild only
         * adds to these totals and would otherwise count each child twice.
         */
        fun reset() {
            mainSize = 0
            crossSize = 0
            itemCount = 0
        }
    }

    /**
     * Set by FlexView when a recycled view pool is supplied; makes onDetachedFromWindow return all
     * children to the recycler.
     */
    var isRecycleChildrenOnDetach = false

    /**
     * Horizontal space between neighbouring items in a row; placeChild offsets each item by this
     * value times its index in the row.
     */
    @Px
    var verticalGap : Int = 0
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * Vertical space between rows; placeChild offsets each row's top by this value times the row
     * index.
     */
    @Px
    var horizontalGap : Int = 0
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /** 가로방향에 배치시킬 아이템 개수를 정의한다. Flex 레이아웃 효과를 줄때는 0을 설정하면 된다. */
    var columnCount = 0
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /** 모든 아이템의 높이를 전체 줄 중에서 높이가 가장 높은 아이템의 높이에 맞춘다. */
    var fixAllChildrenHeightWithLargestChild = false
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * 아이템의 가로 길이를 모두 합쳤을때 전체 가로길이가 레이아웃 가로 길이와 다를경우, 아이템을 어떻게 배치시킬것인지 결정한다.
     * 0: 남는 공간을 아이템 사이 간격으로 나눈다.
     * 1: 남는 공간을 각 아이템의 너비에 똑같이 나눠준다.
     * 2: 열 개수(0이면 첫 아이템 너비로 계산)에 맞춰 아이템 너비를 똑같이 나눈다.
     */
    var flexLayoutMode: Int = 2
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /** 몇개의 줄까지 생성한다. (실제로 재활용할 View는 더 적어질 수 있다.) */
    var maxLine: Int = Int.MAX_VALUE
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * True after the latest layout stopped because a row beyond maxLine was needed; reset to false
     * at the start of each layoutRows.
     */
    var isLayoutLimitedByMax = false
        private set

    /**
     * Rows of the latest layout in top-to-bottom order; placeChild derives a row's top from the
     * crossSize of every earlier entry.
     */
    private val rows = mutableListOf<Row>()


    /**
     * Scratch rectangle reused by placeChild, justifyRowSpacing and measureChild; its contents are
     * only meaningful right after the call that fills it.
     */
    private val bounds = Rect()

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Lets RecyclerView measure itself by running onLayoutChildren and taking the bounds of the
     * placed children, so wrap_content sizes follow the rows.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    /**
     * Both directions report false, so every item up to maxLine is laid out at once, and
     * getChildMeasureSpec in measureChild receives false as well.
     */
    final override fun canScrollHorizontally(): Boolean {
        return false
    }

    final override fun canScrollVertically(): Boolean {
        return false
    }

    /**
     * Order matters: stretching re-places children with wider widths, height matching re-places
     * them again at the row height, and spacing runs last because each re-place resets the
     * positions it shifts.
     */
    private fun finishRow(row: Row, calcColumnCount : Int) {
        stretchRowItems(row)
        matchRowCrossSize(row, calcColumnCount)
        justifyRowSpacing(row)
    }

    /**
     * Only with a column count is every child in the row re-measured to exactly the row's tallest
     * height, keeping its current width; the height is read before reset clears it.
     */
    private fun matchRowCrossSize(row: Row, calcColumnCount : Int) {
        if (calcColumnCount > 0) {
            val rowHeight = row.crossSize
            // End position of the row, captured before reset sets itemCount to zero.
            val count = row.startIndex + row.itemCount
            row.reset()

            for (i in row.startIndex until count) {
                getChildAt(i)?.apply {
                    measure(
                        MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY)
                    )
                    placeChild(row, this)
                }
            }
        }
    }

    /**
     * Copies the list, but the entries are the live Row objects, so their sizes change on the next
     * layout.
     */
    fun getRowList() : List<RowData> {
        return ArrayList<RowData>(rows.size).apply {
            rows.forEach { add(it) }
        }
    }

    /**
     * Mode 0 spreads the leftover inner width evenly into the gaps between items. Example: inner
     * width 500, widths 100, 120 and 160, gap 10 and paddingLeft 20 give (500 - 380) / 2 = 60 per
     * gap, so the second item moves from 130 to 180.
     */
    private fun justifyRowSpacing(row: Row) {
        if (flexLayoutMode == 0) {
            val itemSpacingPerItem = (width - paddingLeft - paddingRight - row.mainSize).toFloat() / (row.itemCount - 1)
            val count = row.startIndex + row.itemCount

            var idx = 1
            for (i in row.startIndex + 1 until count) {
                getChildAt(i)?.apply {
                    getDecoratedBoundsWithMargins(this, bounds)

                    // The gap placeChild already added (verticalGap times idx) is taken back out,
                    // so the computed spacing replaces it instead of adding to it.
                    val left = bounds.left + (idx * itemSpacingPerItem).roundToInt() - verticalGap*idx
                    val right = bounds.right + (idx * itemSpacingPerItem).roundToInt() - verticalGap*idx

                    layoutDecoratedWithMargins(
                        this,
                        left,
                        bounds.top,
                        right,
                        bounds.bottom
                    )
                }
                ++idx
            }
        }
    }

    /**
     * When enabled, every child of every row is re-measured to the tallest row height and
     * re-placed. Rows are redone in order, so each later row's top uses the already rebuilt
     * heights of the rows above it.
     */
    private fun fixRowHeights() {
        if (fixAllChildrenHeightWithLargestChild) {
            // Largest crossSize over all rows, or 0 when there are none.
            val test = rows.fold(0) { it, i -> max(it, i.crossSize) }
            rows.forEach {
                val count = it.startIndex + it.itemCount
                it.reset()

                for (i in it.startIndex until count) {
                    getChildAt(i)?.apply {
                        measure(
                            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(test, MeasureSpec.EXACTLY)
                        )

                        placeChild(it, this)
                    }
                }
                // Re-placing undid any mode 0 spacing, so it is applied again.
                justifyRowSpacing(it)
            }
        }
    }

    /**
     * Places child right after the items already in row, then adds it to the row's totals, so
     * children must arrive in row order. Example: paddingLeft 20, gap 10 and two items of widths
     * 100 and 120 put the third item's left at 20 + 220 + 20 = 260.
     */
    private fun placeChild(row: Row, child: View) {
        // Relies on row already being in rows; its index sets how many row gaps and earlier row
        // heights push the child down.
        val rowIndex = rows.indexOf(row)

        bounds.left = paddingLeft + row.mainSize + verticalGap * row.itemCount
        bounds.top = paddingTop + horizontalGap * rowIndex
        if (rowIndex > 0) {
            for (i in 0 until rowIndex) {
                bounds.top += rows[i].crossSize
            }
        }
        bounds.right = bounds.left + child.measuredWidth
        bounds.bottom = bounds.top + child.measuredHeight

        // 자식을 배치한다.
        layoutDecoratedWithMargins(
            child,
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom
        )

        row.mainSize += child.measuredWidth
        row.crossSize = max(row.crossSize, child.measuredHeight)
        ++row.itemCount
    }

    /**
     * Builds rows from scratch. The first position always opens a row. Each later child is
     * measured and may close the current row and open a new one. It is then added and placed,
     * unless that new row exceeds maxLine.
     */
    private fun layoutRows(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        rows.clear()
        isLayoutLimitedByMax = false

        // In mode 2 the column count may be derived from the first item's width; other modes use
        // columnCount as is, where 0 means rows wrap by width.
        val calcColumnCount = when (flexLayoutMode) {
            2 -> {
                if (state.itemCount > 0) computeColumnCount(recycler) else columnCount
            }
            else -> columnCount
        }

        var row: Row? = null
        for (i in 0 until state.itemCount) {
            row = row ?: Row(i).also {
                rows += it
            }

            // 일단 자식을 recycler에서 가져온다.
            val child = recycler.getViewForPosition(i)
            measureChild(child, calcColumnCount)

            // itemCount > 0 keeps at least one child in every row, even one wider than the inner
            // width.
            if (row.itemCount > 0 && shouldStartNewRow(child, row, calcColumnCount)) {
                finishRow(row, calcColumnCount)
                row = Row(i).also {
                    rows += it
                }
            }

            // Row의 개수가 maxLine이 넘었을때, 더 이상 뷰를 만들지 않는다.
            if (removeOvermaxRows(recycler)) {
                isLayoutLimitedByMax = true
                break
            }

            addView(child)
            placeChild(row, child)
        }

        // A row cut off by maxLine was already removed, and earlier rows were finished when they
        // closed, so only a normally ended last row is finished here.
        rows.lastOrNull()?.takeIf { !isLayoutLimitedByMax }?.apply {
            finishRow(this, calcColumnCount)
        }

        fixRowHeights()
    }


    /**
     * Returns true once there are more than maxLine rows, e.g. with maxLine 2 when a third row has
     * just been opened; the empty extra row is then dropped from rows.
     */
    private fun removeOvermaxRows(recycler: RecyclerView.Recycler) : Boolean {
        if (rows.size-1 >= maxLine) {
            rows.removeAll { isEmptyRow(it) }

            var lastAtIdx = rows.fold(0) { idx, row ->
                idx + row.itemCount
            }

            if (childCount > lastAtIdx) {
                for (i in childCount-1 until lastAtIdx) {
                    detachAndScrapViewAt(i, recycler)
                }
            }

            return true
        }
        return false
    }

    /**
     * With columns, a row closes at exactly calcColumnCount items; otherwise it closes when the
     * child plus the row's widths and gaps exceed the inner width. Example: inner width 500 and
     * three items totalling 380 with gap 10 leave no room for a 100 px child, since 380 + 30 + 100
     * = 510.
     */
    private fun shouldStartNewRow(child: View, row: Row, calcColumnCount : Int): Boolean {
        return if (calcColumnCount > 0) {
            row.itemCount == calcColumnCount
        } else {
            width - paddingLeft - paddingRight < child.measuredWidth + row.mainSize + (if (row.itemCount > 0) verticalGap * row.itemCount else 0)
        }
    }

    /**
     * Only mode 2 with a known column count forces a width; other cases measure with the child's
     * own layout params and margins.
     */
    private fun measureChild(child: View, calcColumnCount : Int) {
        if (flexLayoutMode == 2 && calcColumnCount > 0) {
            val paddingRight = paddingRight
            val paddingLeft = paddingLeft
            // Example: width 1000, padding 20 on each side, gap 10, 3 columns gives (960 - 20) / 3
            // = 313.3, rounded down to 313 px per item.
            val availableSize = (width - paddingLeft - paddingRight - verticalGap*(calcColumnCount-1)).toFloat()
            val childWidthSpec = availableSize / calcColumnCount
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // Fills bounds with the child's decoration insets; the left plus right and top plus
            // bottom sums are then counted as used space.
            calculateItemDecorationsForChild(child, bounds)
            val decorationVertical = bounds.left + bounds.right
            val decorationHorizontal = bounds.top + bounds.bottom

            // The share passed as childDimension is non-negative, so getChildMeasureSpec yields an
            // exact width of that many pixels, while the height follows lp.height.
            val widthSpec = getChildMeasureSpec(
                width,
                widthMode,
                paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + decorationVertical,
                floor(childWidthSpec).toInt(),
                canScrollHorizontally()
            )
            val heightSpec = getChildMeasureSpec(
                height,
                heightMode,
                paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + decorationHorizontal,
                lp.height,
                canScrollVertically()
            )

            child.measure(widthSpec, heightSpec)
        } else {
            measureChildWithMargins(child, 0, 0)
        }
    }

    /**
     * Mode 1 splits the leftover inner width equally across the row's items. Example: inner width
     * 500, widths 100 and 150 and gap 10 give (500 - 250 - 10) / 2 = 120, making them 220 and 270.
     */
    private fun stretchRowItems(row: Row) {
        if (flexLayoutMode == 1) {
            val unused = (width - paddingLeft - paddingRight - row.mainSize - (verticalGap*(row.itemCount-1))).toFloat() / row.itemCount
            val count = row.startIndex + row.itemCount
            row.reset()

            for (i in row.startIndex until count) {
                getChildAt(i)?.apply {
                    measure(
                        MeasureSpec.makeMeasureSpec(floor(measuredWidth + unused).toInt(), MeasureSpec.EXACTLY),
                        if (layoutParams.height >= 0) {
                            MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY)
                        } else {
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        }
                    )

                    placeChild(row, this)
                }
            }
        }
    }

    /**
     * With columnCount 0, the count is estimated from item 0's measured width, scaled by 1.4 when
     * GridSpanHelper.isUniversal() is true. Example: inner width 960, child width 300 and gap 10
     * give 3.2 fitting items, 960 - 22 = 938 of space and round(938 / 300) = 3 columns.
     */
    private fun computeColumnCount(recycler: RecyclerView.Recycler): Int {
        var result = columnCount
        if (columnCount == 0) { // 0일 경우는 여기서 계산한다.
            val child = recycler.getViewForPosition(0)
            measureChildWithMargins(child, 0, 0)
            val childWidth = child.measuredWidth * (if (GridSpanHelper.isUniversal()) 1.4f else 1.0f)

            val enoughChild = (width - paddingLeft - paddingRight) / childWidth
            val widthSpace = width - paddingLeft - paddingRight - verticalGap * (enoughChild - 1)
            result = (widthSpace / childWidth).roundToInt()
        }
        return result
    }

    /**
     * Runs only when a pool was given (see isRecycleChildrenOnDetach); children go back to the
     * recycler and its scrap is cleared.
     */
    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        if (isRecycleChildrenOnDetach && recycler != null) {
            removeAndRecycleAllViews(recycler)
            recycler.clear()
        }
    }

    /**
     * Uses the rows of the latest layout, so rows cut off by maxLine are not reported.
     */
    override fun getRowCountForAccessibility(recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return if (state.itemCount < 1 || rows.isEmpty()) {
            0
        } else {
            rows.size
        }
    }

    /**
     * Reports the row index and the item's offset within its row as the cell position; an item
     * that is in no row falls back to the default info.
     */
    override fun onInitializeAccessibilityNodeInfoForItem(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        val position = getPosition(host)
        var row: Row? = null

        // Rows cover disjoint position ranges, so at most one matches even without breaking early.
        rows.forEach {
            val firstIndex = it.startIndex
            val endIndex = firstIndex + it.itemCount

            if (position < endIndex && firstIndex <= position) {
                row = it
            }
        }

        row?.run {
            info.setCollectionItemInfo(
                AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                    rows.indexOf(this),
                    1,
                    position - this.startIndex,
                    1,
                    false,
                    false
                )
            )
        } ?: let {
            super.onInitializeAccessibilityNodeInfoForItem(recycler, state, host, info)
        }
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        if (childCount > 0) {
            event.fromIndex = 0
            event.toIndex = childCount-1
        }
    }


    /**
     * Every pass scraps all attached children and rebuilds all rows, so nothing from the previous
     * layout is kept.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // 전체 개수가 0개이고 pre-layout일 경우 아무것도 안한다.
        if (state.itemCount == 0 && state.isPreLayout) {
            return
        }

        detachAndScrapAttachedViews(recycler) // 자식들을 scrap view로 옮긴다.
        layoutRows(recycler, state)
    }

}
