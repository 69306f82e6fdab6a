package com.minolio.base.presentation.common.widget.fv

import android.graphics.Rect
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.Px
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 아이템을 가로로 배치하다가 가용 폭을 넘으면 다음 Row로 줄바꿈하는 스크롤 없는 LayoutManager
 */
@Suppress("MemberVisibilityCanBePrivate", "LeakingThis")
open class FlowLayoutManager : RecyclerView.LayoutManager() {
    private val rows = mutableListOf<Row>()
    private val childBounds = Rect()

    /**
     * 라인당 최대 row개수 제한, RecyclerView이며 페이징 동작이 없는 개념이라서 설정값 이상일경우 뒷 데이터는 생략
     */
    private var maxLine = Int.MAX_VALUE

    /**
     * 레이아웃 생성시 최대 라인 제한에 걸렸는지 여부
     * layout상태값에 따라 layoutRows()함수가 재호출 될때 값이 변동될 수 있음
     */
    var isLayoutLimitedByMax = false
        private set

    /**
     * Row 안의 Item간 가로 간격으로 사용됨
     */
    @Px
    private var verticalGap = 0

    /**
     * Row간 세로 간격으로 사용됨
     */
    @Px
    private var horizontalGap = 0

    /**
     * 세로 정렬 방식, 0이면 Row 높이 기준 가운데 정렬
     */
    private var verticalAlign = 0

    var isRecycleChildrenOnDetach = false
        private set

    /**
     * 최대 Row(라인) 개수 설정
     * @param newValue 새로 설정할 값
     */
    fun setMaxLine(newValue: Int) {
        if (maxLine != newValue) {
            maxLine = newValue
            requestLayout()
        }
    }

    /**
     * @param newValue 새로 설정할 값
     */
    fun setVerticalGap(@Px newValue: Int) {
        if (verticalGap != newValue) {
            verticalGap = newValue
            requestLayout()
        }
    }

    /**
     * @param newValue 새로 설정할 값
     */
    fun setHorizontalGap(@Px newValue: Int) {
        if (horizontalGap != newValue) {
            horizontalGap = newValue
            requestLayout()
        }
    }

    /**
     * 세로 정렬 방식 설정
     * @param newValue 새로 설정할 값
     */
    fun setVerticalAlign(newValue: Int) {
        if (verticalAlign != newValue) {
            verticalAlign = newValue
            requestLayout()
        }
    }

    /**
     * 스크롤 방향 가로 미지원
     */
    final override fun canScrollHorizontally() = false

    /**
     * 스크롤 방향 수직 미지원
     */
    final override fun canScrollVertically() = false

    /**
     * RecyclerView lays out children while measuring, so a wrap_content height follows the rows.
     */
    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // 아이템이 없는 pre-layout 상태면 배치하지 않음
        if (state.itemCount == 0 && state.isPreLayout) {
            return
        }

        // 일시적으로 모든 뷰를 제거
        detachAndScrapAttachedViews(recycler)

        layoutRows(recycler, state)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Adapter에 등록된 전체 아이템들을 순회하면서 아이템별 rect값 계산
     */
    private fun layoutRows(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Rows are rebuilt from scratch on every layout pass, and the max-line flag is reset with
        // them.
        rows.clear()
        var currentRow: Row? = null
        isLayoutLimitedByMax = false
        for (i in 0 until state.itemCount) {
            if (currentRow == null) {
                currentRow = Row(i)
                rows.add(currentRow)
            }

            val child = recycler.getViewForPosition(i)
            measureChildWithMargins(child, 0, 0)

            // canFitInRow returns true when the child would overflow the available width, so the
            // current row is closed (and aligned when verticalAlign is 0) and a new row starting
            // at i takes this child.
            if (currentRow.itemCount > 0 && canFitInRow(child, currentRow)) {
                if (verticalAlign == 0) {
                    alignRowChildren(currentRow)
                }
                currentRow = Row(i)
                rows.add(currentRow)
            }
            // Checked after a new row is opened but before addView: with maxLine 2, opening a
            // third row makes rows.size 3, 3 - 1 >= 2, so the loop stops and that still-empty row
            // is dropped by EmptyRowFilter.
            if (rows.size - 1 >= maxLine) {
                // Row개수 최객수 체크는 Child add이전에 처리해야함
                isLayoutLimitedByMax = true

                // 아이템이 없는 row제거
                rows.removeAll(EmptyRowFilter)

                break
            }

            addView(child)
            layoutChildInRow(currentRow, child)
        }

        // last row align
        if (verticalAlign == 0) {
            // The last row is never closed by an overflow, so it is aligned here. This also covers
            // the row left open after the max-line break.
            rows.lastOrNull()?.let { alignRowChildren(it) }
        }
    }

    /**
     * Row기존 데이터 + 신규 Item데이터 합친 사이즈가 Row 가용 폭을 넘으면 true
     */
    private fun canFitInRow(child: View, currentRow: Row): Boolean {
        // Example: width 300 with padding 10 and 10 gives 280 available; a row with 3 items,
        // mainSize 200 and verticalGap 8 adds 24 for gaps, so a 70px child makes 294 > 280 and
        // returns true.
        return width - paddingLeft - paddingRight < child.measuredWidth + currentRow.mainSize + if (currentRow.itemCount > 0) verticalGap * currentRow.itemCount else 0
    }

    /**
     * Row 설명
     * @param startIndex Row안에 포함된 아이템 시작 인덱스
     */
    data class Row(val startIndex: Int) : RowInfo {
        var mainSize = 0
        var crossSize = 0

        override val firstIndex: Int
            get() = startIndex

        override val contentsWidth: Int
            get() = mainSize

        override val contentsHeight: Int
            get() = crossSize

        var itemCount = 0

        override val childCount: Int
            get() = itemCount

        fun reset() {
            mainSize = 0
            crossSize = 0
            itemCount = 0
        }
    }

    /**
     * 타 컨트롤에서 FlowLayoutManager에서 사용된 모델 공유하는때 사용
     */
    interface RowInfo {
        val childCount: Int

        val contentsWidth: Int

        val contentsHeight: Int

        val firstIndex: Int
    }

    /**
     * Row 외부 공개
     */
    fun getRowList(): List<RowInfo> {
        // Returns a new list holding the same Row instances, whose sizes change on the next layout
        // pass.
        return rows.toList()
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        if (childCount > 0) {
            event.fromIndex = 0
            event.toIndex = childCount - 1
        }
    }

    override fun onInitializeAccessibilityNodeInfoForItem(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        val position = getPosition(host)

        var targetRow: Row? = null

        rows.forEach { row ->
            val startIndex = row.startIndex
            val endIndex = startIndex + row.itemCount
            // endIndex is exclusive. If more than one row matches, the last one wins.
            if (position in startIndex until endIndex) {
                targetRow = row
            }
        }

        val row = targetRow
        if (row != null) {
            info.setCollectionItemInfo(
                AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                    rows.indexOf(row), // row number
                    rows.size,  // row count
                    position - row.startIndex, // column number
                    row.itemCount, // column count
                    false,
                    false
                )
            )
        } else {
            super.onInitializeAccessibilityNodeInfoForItem(recycler, state, host, info)
        }
    }

    override fun getRowCountForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        return if (state.itemCount < 1 || rows.isEmpty()) 0 else rows.size
    }

    fun setRecycleChildrenOnDetach(param: Boolean) {
        isRecycleChildrenOnDetach = param
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        if (isRecycleChildrenOnDetach && recycler != null) {
            removeAndRecycleAllViews(recycler)
            // Recycled views are handed to the pool, then the scrap and cache are cleared.
            recycler.clear()
        }
    }

    private fun layoutChildInRow(row: Row, child: View) {
        val rowIndex = rows.indexOf(row)
        // mainSize holds only child widths, so gaps are added here. Example: paddingLeft 0,
        // mainSize 150, 2 items already in the row and verticalGap 8 put the next child at left
        // 166.
        childBounds.left = paddingLeft + row.mainSize + verticalGap * row.itemCount
        // Rows stack downward: each earlier row adds its tallest child height plus one
        // horizontalGap. Example: rows of height 40 and 50 with gap 10 put the third row at
        // paddingTop + 20 + 90.
        childBounds.top = paddingTop + horizontalGap * rowIndex
        if (rowIndex > 0) {
            for (i in 0 until rowIndex) {
                childBounds.top += rows[i].crossSize
            }
        }
        childBounds.right = childBounds.left + getDecoratedMeasuredWidth(child)
        childBounds.bottom = childBounds.top + getDecoratedMeasuredHeight(child)

        layoutDecoratedWithMargins(child,
            childBounds.left,
            childBounds.top,
            childBounds.right,
            childBounds.bottom)

        row.mainSize += getDecoratedMeasuredWidth(child)
        row.crossSize = max(row.crossSize, getDecoratedMeasuredHeight(child))
        row.itemCount++
    }

    private fun alignRowChildren(row: Row) {
        val targetOffset = row.crossSize
        val rowIndex = rows.indexOf(row)
        val rowTop = paddingTop + horizontalGap * rowIndex + rows.take(rowIndex).sumOf { it.crossSize }
        // Child index equals adapter position here, because all views are scrapped first and then
        // re-added in adapter order from 0.
        for (i in row.startIndex until row.startIndex + row.itemCount) {
            val view = getChildAt(i) ?: continue
            if (view.measuredHeight < targetOffset) {
                val targetTop = rowTop + ((targetOffset - view.measuredHeight) / 2f).roundToInt()
                val targetBottom = targetTop + view.measuredHeight
                view.layout(view.left, targetTop, view.right, targetBottom)
            }
        }
    }

    private object EmptyRowFilter : (Row) -> Boolean {
        override fun invoke(row: Row): Boolean =
            row.itemCount == 0
    }
}
