/*
 * Arranges RecyclerView items into rows that fill the available width, without scrolling, and
 * reports those rows to accessibility and callers. Each layout pass scraps every view and rebuilds
 * the rows from position 0, so a child's index always equals its adapter position. layoutRows
 * measures each item with measureItem and asks shouldStartNewRow whether it fits. It places the
 * item with addViewToRow, which updates the shared Row sizes that later placements rely on. A
 * finished row is then adjusted by layoutRow (stretch, equal height, spread) before the next row
 * opens. applyFixedRowHeights runs last because it needs every row's height.
 */
package com.minolio.base.presentation.common.widget.fv

import android.graphics.Rect
import android.view.View
import android.view.View.MeasureSpec
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.Px
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import unnamed.DeviceUtil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt

internal open class FlexLayoutManager : RecyclerView.LayoutManager() {
    companion object
    /**
     * Space in pixels between neighbouring items inside one row; like the other layout properties,
     * it requests a new layout only when the value really changes.
     */
    @Px
    var verticalGap = 0
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * Space in pixels between consecutive rows; addViewToRow adds it once for each row above the
     * current one.
     */
    @Px
    var horizontalGap = 0
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * Above zero, this is a fixed number of items per row. Zero lets mode 2 compute a count from
     * the first item, while the other modes wrap by width.
     */
    var columnCount = 0
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * When true, applyFixedRowHeights forces every laid-out child to the height of the tallest
     * row.
     */
    var fixAllChildrenHeightWithLargestChild = false
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * Rows from the latest layout pass, in order, with start indices strictly increasing;
     * accessibility and getRowList read this list between passes.
     */
    private val rows: ArrayList<Row> = ArrayList()

    /**
     * Scratch rectangle reused for decoration insets and child bounds; its contents are only valid
     * until the next helper writes to it.
     */
    private val childRect = Rect()

    // 0: spread the free row width between items, 1: widen items to fill the row,
    // 2: equal-width columns (column count derived from the first item when not set)
    var flexLayoutMode = 2
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }
    /**
     * Set when the last pass stopped because another row beyond maxLine would have been needed.
     */
    var isLayoutLimitedByMax: Boolean = false
        private set

    /**
     * Greatest number of rows laid out; items that would open a further row are never added.
     */
    var maxLine: Int = Int.MAX_VALUE
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * FlexView sets this when a shared view pool is installed; onDetachedFromWindow reads it.
     */
    var isRecycleChildrenOnDetach: Boolean = false

    /**
     * In mode 2 with a known column count, the child gets a fixed width equal to one column. Any
     * other case uses the child's own layout params.
     */
    private fun measureItem(view: View, columnCount: Int) {
        if (flexLayoutMode == 2) {
            if (columnCount > 0) {
                // Equal column width. Example: width 360, no padding, verticalGap 8, 3 columns
                // gives (360 - 16) / 3 = 114.67, rounded down to 114.
                val adjustWidth =
                    (width - paddingLeft - paddingRight - verticalGap * (columnCount - 1)).toFloat() / columnCount
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams

                // Decoration insets are counted as used space, so the decorated child still fits
                // its column.
                calculateItemDecorationsForChild(view, childRect)

                val widthDecoExtra = childRect.left + childRect.right
                val heightDecoExtra = childRect.top + childRect.bottom

                val widthSpec = getChildMeasureSpec(
                    width,
                    widthMode,
                    paddingLeft + paddingRight + layoutParams.leftMargin + layoutParams.rightMargin + widthDecoExtra,
                    floor(adjustWidth).toInt(),
                    canScrollHorizontally()
                )
                val heightSpec = getChildMeasureSpec(
                    height,
                    heightMode,
                    paddingTop + paddingBottom + layoutParams.topMargin + layoutParams.bottomMargin + heightDecoExtra,
                    layoutParams.height,
                    canScrollVertically()
                )
                view.measure(widthSpec, heightSpec)
            } else {
                measureChildWithMargins(view, 0, 0)
            }
        } else {
            measureChildWithMargins(view, 0, 0)
        }
    }

    /**
     * With a fixed column count, a row is full at exactly columnCount items. Otherwise the child
     * must fit beside the current contents plus one gap per existing item. Example: available 300,
     * row widths 200 over 2 items, gap 8, child 90 gives 200 + 16 + 90 = 306, so a new row starts.
     */
    private fun shouldStartNewRow(
        child: View,
        row: Row,
        columnCount: Int
    ): Boolean {
        return if (columnCount > 0) {
            row.itemCount == columnCount
        } else {
            width - paddingLeft - paddingRight < child.measuredWidth + row.mainSize +
                    if (row.itemCount > 0) {
                        verticalGap * row.itemCount
                    } else {
                        0
                    }
        }
    }

    /**
     * Places the view right after the row's current contents and below all earlier rows, then
     * grows the row. Re-placing a whole row therefore needs row.reset() first.
     */
    private fun addViewToRow(row: Row, view: View) {
        // Row equality uses only startIndex, which is unique per row, so indexOf finds this exact
        // row.
        val rowIndex = rows.indexOf(row)

        childRect.left =
            paddingLeft + row.mainSize + verticalGap * row.itemCount
        childRect.top = paddingTop + horizontalGap * rowIndex

        // Earlier rows must already be final, because their crossSize sums into this row's top.
        if (rowIndex > 0) {
            for (i in 0 until rowIndex) {
                childRect.top += rows[i].crossSize
            }
        }

        childRect.right = childRect.left + view.measuredWidth
        childRect.bottom = childRect.top + view.measuredHeight

        layoutDecoratedWithMargins(view, childRect.left, childRect.top, childRect.right, childRect.bottom)

        // Add view size to total row size
        row.mainSize += view.measuredWidth
        row.crossSize = max(
            row.crossSize,
            view.measuredHeight
        )
        row.itemCount += 1
    }

    /**
     * Mode 1 splits the row's free width evenly and re-measures each item wider. Example:
     * available 300, contents 240, 3 items, gap 8 gives (300 - 240 - 16) / 3 = 14.67 extra each.
     */
    private fun stretchItemsToFill(row: Row) {
        if (flexLayoutMode == 1) {
            val adjustWidth =
                (width - paddingLeft - paddingRight - row.mainSize - verticalGap * (row.itemCount - 1)).toFloat() /
                        row.itemCount

            // Rows are indexed by adapter position, and getChildAt works here only because the
            // child index equals the position.
            val index = row.startIndex + row.itemCount
            row.reset()

            for (i in row.startIndex until index) {
                val child = getChildAt(i) ?: continue

                child.measure(
                    MeasureSpec.makeMeasureSpec(floor(child.measuredWidth + adjustWidth).toInt(), MeasureSpec.EXACTLY),
                    if (child.layoutParams.height >= 0) {
                        MeasureSpec.makeMeasureSpec(child.layoutParams.height, MeasureSpec.EXACTLY)
                    } else {
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    }
                )
                addViewToRow(row, child)
            }
        }
    }

    /**
     * With columns, every item in the row is re-measured to the row's tallest height so the cells
     * line up.
     */
    private fun remeasureRowItems(row: Row, columnCount: Int) {
        if (columnCount > 0) {
            val crossSize = row.crossSize
            val endIndex = row.startIndex + row.itemCount
            row.reset()
            for (index in row.startIndex until endIndex) {
                val child = getChildAt(index) ?: continue
                child.measure(
                    MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(crossSize, MeasureSpec.EXACTLY)
                )
                addViewToRow(row, child)
            }
        }
    }

    /**
     * Widths are settled first and heights second; spacing runs last because it only moves views
     * and leaves row sizes unchanged.
     */
    private fun layoutRow(row: Row, columnCount: Int) {
        stretchItemsToFill(row)
        remeasureRowItems(row, columnCount)
        spaceItemsEvenly(row)
    }

    /**
     * Mode 0 keeps the first item in place and spreads the free width across itemCount - 1 gaps,
     * replacing the fixed gap. A single-item row has no later items to move.
     */
    private fun spaceItemsEvenly(row: Row) {
        if (flexLayoutMode == 0) {
            val horizontalSpace =
                (width - paddingLeft - paddingRight - row.mainSize).toFloat()
            val hGap = horizontalSpace / (row.itemCount - 1)

            var index = 1
            val endIndex = row.startIndex + row.itemCount
            for (i in row.startIndex + 1 until endIndex) {
                val child = getChildAt(i)
                if (child != null) {
                    getDecoratedBoundsWithMargins(child, childRect)

                    // Example: available 300, contents 240, 3 items, gap 8 gives hGap 30, so item
                    // 1 moves by 30 - 8 = 22 and item 2 by 60 - 16 = 44.
                    val newLeft = childRect.left + (hGap * index).roundToInt() - verticalGap * index

                    layoutDecoratedWithMargins(
                        child,
                        newLeft,
                        childRect.top,
                        childRect.right + (hGap * index).roundToInt() - verticalGap * index,
                        childRect.bottom
                    )
                }
                index++
            }
        }
    }

    /**
     * An explicit columnCount wins. Otherwise the count is estimated from the measured width of
     * the item at position 0.
     */
    private fun computeColumnCount(
        recycler: RecyclerView.Recycler
    ): Int {
        var columnCount = 0
        if (this.columnCount == 0) {
            // Calculate columnCount automatically
            val child = recycler.getViewForPosition(0)
            measureChildWithMargins(child, 0, 0)
            // When DeviceUtil.isUniversal() is true, the estimate treats each item as 1.4 times
            // wider, which yields fewer columns.
            val itemWidth = child.measuredWidth * (if (DeviceUtil.isUniversal()) 1.4f else 1.0f)
            // Example: width 360, no padding, gap 8, item 100 gives (360 - 8 * (3.6 - 1)) / 100 =
            // 3.39, rounded to 3.
            columnCount =
                ((width - paddingLeft - paddingRight - verticalGap * (((width - paddingLeft - paddingRight).toFloat() / itemWidth) - 1))
                        / itemWidth).roundToInt()
        } else {
            columnCount = this.columnCount
        }
        return columnCount
    }

    /**
     * Rebuilds all rows from position 0, so it expects onLayoutChildren to have scrapped the
     * attached views first.
     */
    private fun layoutRows(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) {
        rows.clear()
        isLayoutLimitedByMax = false
        // The column count is computed once per pass; outside mode 2, or with no items, the
        // property is used as is.
        val columnCount = if (flexLayoutMode == 2 && state.itemCount > 0) computeColumnCount(
            recycler
        ) else this.columnCount

        var row: Row? = null
        for (i in 0 until state.itemCount) {
            if (row == null) {
                row = Row(i)
                rows.add(row)
            }

            val child = recycler.getViewForPosition(i)
            measureItem(child, columnCount)

            // The first item always stays in its row, so no row is ever left empty by this check.
            if (row.itemCount > 0 && shouldStartNewRow(
                    child,
                    row,
                    columnCount
                )
            ) {
                // The finished row gets its final sizes before the next row opens, so later tops
                // are correct.
                layoutRow(row, columnCount)

                row = Row(i)
                rows.add(row)
            }

            // max 보다 크거나 같으면.. 작업 안함.
            if (trimOverflowRows(recycler)) {
                isLayoutLimitedByMax = true
                break
            }

            addView(child)
            addViewToRow(row, child)
        }

        // A pass cut short by maxLine skips this step, because its last full row was already
        // finished when the overflow row opened.
        val lastRow = rows.lastOrNull()
        if (lastRow != null && !isLayoutLimitedByMax) {
            layoutRow(lastRow, columnCount)
        }

        applyFixedRowHeights()
    }

    /**
     * A pass is over the limit once rows.size - 1 >= maxLine, meaning a row past maxLine was just
     * opened. That empty row is dropped, and true tells the caller to stop.
     */
    private fun trimOverflowRows(
        recycler: RecyclerView.Recycler
    ): Boolean {
        var limitedByMax = rows.size - 1 >= maxLine
        if (!limitedByMax) return false

        rows.removeAll { it.itemCount == 0 }
        var totalCount = 0
        for (row in rows) {
            totalCount += row.itemCount
        }

        if (childCount > totalCount) {
            for (i in childCount - 1 until totalCount) {
                detachAndScrapViewAt(i, recycler)
            }
        }
        return true
    }

    /**
     * Runs after all rows are final, because it needs the tallest row across the whole layout.
     * Each row is re-placed from scratch.
     */
    private fun applyFixedRowHeights() {
        if (fixAllChildrenHeightWithLargestChild) {
            var maxHeight = 0
            for (row in rows) {
                maxHeight = max(
                    maxHeight,
                    row.crossSize
                )
            }

            for (row in rows) {
                val index = row.startIndex + row.itemCount
                row.reset()

                for (i in row.startIndex until index) {
                    val child = getChildAt(i) ?: continue

                    child.measure(
                        MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
                    )
                    addViewToRow(row, child)
                }
                // Re-placing puts items back at their fixed gaps, so mode 0 spreading must be
                // applied again.
                if (flexLayoutMode == 0) {
                    spaceItemsEvenly(row)
                }
            }
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun getRowCountForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // Reports one accessibility row per laid-out row, or zero when nothing is laid out.
        return if (state.itemCount < 1 || rows.isEmpty()) {
            0
        } else {
            rows.size
        }
    }

    /**
     * Returns a new list, but its elements are the same Row objects that the next layout pass
     * mutates.
     */
    fun getRowList(): List<RowInfo> {
        val list = ArrayList<RowInfo>(rows.size)
        for (row in rows) {
            list.add(row)
        }
        return list
    }

    override fun onDetachedFromWindow(
        view: RecyclerView?,
        recycler: RecyclerView.Recycler?
    ) {
        super.onDetachedFromWindow(view, recycler)
        // When a shared pool is in use, the children go back to it on detach instead of staying
        // attached to this view.
        if (isRecycleChildrenOnDetach && recycler != null) {
            removeAndRecycleAllViews(recycler)
            recycler.clear()
        }
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        // All attached children are reported as the visible range.
        if (childCount > 0) {
            event.fromIndex = 0
            event.toIndex = childCount - 1
        }
    }

    override fun onInitializeAccessibilityNodeInfoForItem(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State, host: View, info: AccessibilityNodeInfoCompat
    ) {
        val position = getPosition(host)

        var rowHandled: Row? = null
        // The row containing the position supplies the row index, and the offset inside that row
        // supplies the column. Positions in no row fall back to the default info.
        for (row in rows) {
            val startIndex = row.startIndex
            if ((position < startIndex + row.itemCount
                        && startIndex <= position)
            ) {
                rowHandled = row
            }
        }
        rowHandled?.let {
            info.setCollectionItemInfo(
                AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                    rows.indexOf(it), 1,
                    position - it.startIndex, 1, false, false
                )
            )
        } ?: super.onInitializeAccessibilityNodeInfoForItem(recycler, state, host, info)
    }

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) {
        // An empty pre-layout pass has nothing to rebuild.
        if (state.itemCount == 0 && state.isPreLayout) return

        // Scrapping everything lets layoutRows re-add children in position order from index 0.
        detachAndScrapAttachedViews(recycler)

        layoutRows(recycler, state)
    }

    /**
     * Scrolling is off in both directions, so every item up to maxLine is laid out at once, and
     * getChildMeasureSpec receives false.
     */
    final override fun canScrollVertically(): Boolean = false

    final override fun canScrollHorizontally(): Boolean = false

    /**
     * With auto-measure, RecyclerView runs this layout to size itself, so its wrap_content height
     * follows the rows.
     */
    override fun isAutoMeasureEnabled(): Boolean = true

    /**
     * mainSize is the sum of item widths without gaps, crossSize is the tallest item, and
     * itemCount counts placed items.
     */
    data class Row(
        val startIndex: Int
    ) : RowInfo {
        var mainSize = 0
        var crossSize = 0

        var itemCount = 0

        fun reset() {
            mainSize = 0
            crossSize = 0
            itemCount = 0
        }

        override val firstIndex: Int get() = startIndex
        override val childCount: Int get() = itemCount
        override val contentsWidth: Int get() = mainSize
        override val contentsHeight: Int get() = crossSize
    }

    /**
     * Read-only view of a row, as returned by getRowList.
     */
    interface RowInfo {
        val firstIndex: Int
        val childCount: Int
        val contentsWidth: Int
        val contentsHeight: Int
    }
}
