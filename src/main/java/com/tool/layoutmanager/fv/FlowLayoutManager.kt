/*
 * Lays out every adapter item in one pass, left to right, and wraps to a new row when the next
 * item would overflow the padded width. It never scrolls in either direction. onLayoutChildren
 * scraps the attached views and hands off to layoutRows, which measures each item, picks its Row,
 * adds the view and places it through layoutChildInRow. That method both positions the child and
 * grows the row's width, height and count. The rows list is rebuilt on every pass and is read by
 * the alignment, row-query and accessibility methods, so those all reflect the last layout.
 */
package com.tool.layoutmanager.fv

import android.graphics.Rect
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.Px
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.Recycler
import kotlin.math.max
import kotlin.math.roundToInt

open class FlowLayoutManager @JvmOverloads constructor(
    /**
     * 是否只显示完整的item
     */
    private val showOnlyAvailableItem: Boolean = false
) : LayoutManager() {

    /**
     * 横向间隔大小，对应itemDecoration中right
     */
    @Px
    var verticalGap = 0
        set(value) {
            // Each of these setters requests a new layout only when the value actually changes.
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * 竖直方向间隔大小，对应itemDecoration中bottom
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
     * 最大行数
     */
    var maxLine = Int.MAX_VALUE
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    // 是否最大限制了布局
    var isLayoutLimitedByMax = false
        /**
         * Set by layoutRows when maxLine stopped the layout before all items were placed, and
         * reset to false at the start of each pass.
         */
        private set

    /**
     * The vertical align of items. With 0, shorter items are centered vertically within their row.
     */
    var verticalAlign = 0
        set(verticalAlign) {
            if (field != verticalAlign) {
                field = verticalAlign
                requestLayout()
            }
        }

    /**
     * 是否在从窗口分离的时候，回收子View，不设置自动回收的时候，子View的逻辑操作将保留到下次设置，同时也代表着内存相对更大
     */
    var isRecycleChildrenOnDetach = false

    /**
     * Read-only view of a laid-out row: its summed decorated child widths without gaps, its
     * tallest decorated child height, the adapter position of its first item and its item count.
     */
    interface RowInfo {
        val contentsWidth: Int
        val contentsHeight: Int
        val firstIndex: Int
        val childCount: Int
    }

    /**
     * Rebuilt on each layout; a row's index in this list is the row number used for top offsets
     * and accessibility.
     */
    private val rows: MutableList<Row> = ArrayList()
    /**
     * Scratch rect reused for each child placement.
     */
    private val layoutRect = Rect()

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    /**
     * With both directions disabled, every item up to maxLine is laid out at once rather than as
     * it scrolls into view.
     */
    final override fun canScrollVertically(): Boolean = false

    final override fun canScrollHorizontally(): Boolean = false

    fun getRowCount(): Int = rows.size


    /**
     * Returns a new list, so callers can't change rows, but its elements are the Row objects of
     * the last layout.
     */
    fun getRowList(): List<RowInfo> {
        val rows = ArrayList<RowInfo>(rows.size)
        for (row in this.rows) {
            rows.add(row)
        }
        return rows
    }

    /**
     * Reports zero rows until there is at least one item and one laid-out row.
     */
    override fun getRowCountForAccessibility(recycler: Recycler, state: RecyclerView.State): Int =
        if (state.itemCount >= 1 && rows.isNotEmpty()) rows.size else 0


    /**
     * With auto-measure, RecyclerView runs this layout while measuring and sizes itself to the
     * children's bounds.
     */
    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        // Views are removed and the recycler is cleared only when opted in; otherwise the attached
        // children survive detach.
        if (isRecycleChildrenOnDetach && recycler != null) {
            removeAndRecycleAllViews(recycler)
            recycler.clear()
        }
    }

    override fun onLayoutChildren(recycler: Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0 && state.isPreLayout) {
            // 没有数据的预布局直接跳过
            return
        }
        // Every attached view is scrapped and fetched again in layoutRows, so each pass rebuilds
        // the whole layout from position 0.
        detachAndScrapAttachedViews(recycler)
        layoutRows(recycler, state)
    }

    private fun layoutRows(recycler: Recycler, state: RecyclerView.State) {
        rows.clear()
        isLayoutLimitedByMax = false
        val itemCount = state.itemCount
        // rows是水平放置的
        var curRow: Row? = null
        for (i in 0 until itemCount) {

            val child = recycler.getViewForPosition(i)
            // The child is measured before any row decision, because hasRoomFor and wouldOverflow
            // read its measured width.
            measureChildWithMargins(child, 0, 0)
            if (curRow == null) {
                // With showOnlyAvailableItem, an item wider than the padded width can't start the
                // first row and is skipped, while later items still get their chance.
                if (showOnlyAvailableItem) {
                    if (hasRoomFor(child)) {
                        curRow = Row(i)
                        rows.add(curRow)
                    } else {
                        // 行宽容纳不了，continue
                        continue
                    }
                } else {
                    curRow = Row(i)
                    rows.add(curRow)
                }
            }
            // A row closes only once it holds an item, so an oversized item still gets a row of
            // its own. For example, with a padded width of 300, a row of 2 items totalling 200 and
            // a gap of 10, a 90 px child needs 90 + 200 + 20 = 310 and starts a new row.
            if (curRow.itemCount > 0 && wouldOverflow(child, curRow)) {
                if (showOnlyAvailableItem) {
                    // Once maxLine rows exist, an overflowing item is skipped instead of opening a
                    // new row, so later, narrower items may still fill the last row.
                    if (rows.size >= maxLine) {
                        continue
                    }
                }
                // The closing row is aligned now, because alignRowChildren takes the last
                // itemCount attached children, which holds only before the next row adds views.
                if (verticalAlign == 0) {
                    alignRowChildren(curRow)
                }
                curRow = Row(i)
                rows.add(curRow)
            }

            // With maxLine 2, a third row just created gives 3 - 1 >= 2, so the limit flag is set,
            // that empty row is dropped and no further items are added.
            if (rows.size - 1 >= maxLine) {
                //跳出循环，不再addChildView
                isLayoutLimitedByMax = true
                rows.removeAll { it.itemCount == 0 }
                break
            }

            addView(child)
            layoutChildInRow(curRow!!, child)
        }

        // The last row never reaches the overflow branch, so it is aligned here.
        if (verticalAlign == 0) {
            rows.lastOrNull()?.let { alignRowChildren(it) }
        }
    }

    /**
     * The comparison is strict, so an item exactly as wide as the padded width has no room.
     */
    private fun hasRoomFor(child: View) = (width - paddingLeft - paddingRight) > child.measuredWidth

    /**
     * 判断宽度是否溢出
     */
    private fun wouldOverflow(child: View, row: Row) =
        width - paddingLeft - paddingRight < child.measuredWidth + row.mainSize + if (row.itemCount > 0) (verticalGap * row.itemCount) else 0

    /**
     * Places the child after the row's existing items, with one gap per item, and below all
     * earlier rows, with one row gap per row. For example, row 2 after rows 40 and 50 tall with a
     * gap of 8 starts at paddingTop + 16 + 90.
     */
    private fun layoutChildInRow(row: Row, child: View) {
        // indexOf matches on startIndex, the only data-class property, which differs from row to
        // row.
        val rowIndex = rows.indexOf(row)
        layoutRect.left = paddingLeft + row.mainSize + verticalGap * row.itemCount
        layoutRect.top = paddingTop + horizontalGap * rowIndex
        if (rowIndex > 0) {
            for (i in 0 until rowIndex) {
                layoutRect.top += rows[i].crossSize
            }
        }
        layoutRect.right = layoutRect.left + getDecoratedMeasuredWidth(child)
        layoutRect.bottom = layoutRect.top + getDecoratedMeasuredHeight(child)
        layoutDecoratedWithMargins(child, layoutRect.left, layoutRect.top, layoutRect.right, layoutRect.bottom)
        // The row grows only after placement, so the next child's left offset and later rows' tops
        // include this child.
        row.mainSize += getDecoratedMeasuredWidth(child)
        row.crossSize = max(row.crossSize, getDecoratedMeasuredHeight(child))
        row.itemCount += 1
    }

    /**
     * Equality and hashing use startIndex only, while the size counters change during layout.
     */
    private data class Row(val startIndex: Int) : RowInfo {
        var mainSize = 0
        var crossSize = 0
        var itemCount = 0

        fun reset() {
            mainSize = 0
            crossSize = 0
            itemCount = 0
        }

        override val contentsWidth: Int
            get() = mainSize

        override val contentsHeight: Int
            get() = crossSize

        override val firstIndex: Int
            get() = startIndex

        override val childCount: Int
            get() = itemCount
    }

    private fun alignRowChildren(row: Row) {

        val rowCrossSize = row.crossSize
        val rowIndex = rows.indexOf(row)
        // Uses the same row-top formula as layoutChildInRow, so the centred position matches the
        // row's placement.
        val rowTop = paddingTop + horizontalGap * rowIndex + rows.take(rowIndex).sumOf { it.crossSize }

        // The row's children are the most recently added child views.
        val lastIndex = childCount
        for (index in lastIndex - row.itemCount until lastIndex) {
            val childAt: View? = getChildAt(index)

            if (childAt != null) {
                val measuredHeight: Int = childAt.measuredHeight
                when {
                    measuredHeight < rowCrossSize -> {
                        // For a row 60 tall and a 40 px child, diff is 10, so the child's top
                        // becomes rowTop plus its top decoration and margin plus 10; children at
                        // full row height are left alone.
                        val diff = ((rowCrossSize - measuredHeight) / 2f).roundToInt()
                        // 以子View所在行的顶部为基准居中
                        val top = rowTop + getTopDecorationHeight(childAt) +
                                (childAt.layoutParams as RecyclerView.LayoutParams).topMargin + diff
                        // Only the vertical position changes; left and right keep the values set
                        // by layoutChildInRow.
                        childAt.layout(
                            childAt.left,
                            top,
                            childAt.right,
                            childAt.measuredHeight + top
                        )
                    }
                }
            }
        }
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        val count = childCount
        if (count > 0) {
            event.fromIndex = 0
            // Reports the attached children as the visible range, from 0 to childCount - 1.
            event.toIndex = childCount - 1
        }
    }

    override fun onInitializeAccessibilityNodeInfoForItem(
        recycler: Recycler,
        state: RecyclerView.State,
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        val position = getPosition(host)

        var row: Row? = null

        // The loop keeps the last row whose position range contains the item; an item with no
        // matching row falls back to the default info.
        for (r in rows) {
            if (position in r.startIndex until (r.startIndex + r.itemCount)) {
                row = r
            }
        }

        if (row != null) {
            // Passes the row index and row count, then the column within the row and the row's
            // item count, marked as neither heading nor selected.
            info.setCollectionItemInfo(
                AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                    rows.indexOf(row), rows.size,
                    position - row.startIndex, row.itemCount, false, false
                )
            )
        } else {
            super.onInitializeAccessibilityNodeInfoForItem(recycler, state, host, info)
        }
    }
}
