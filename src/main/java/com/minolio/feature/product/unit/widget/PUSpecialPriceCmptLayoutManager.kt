/*
 * Lays out the adapter's items in one line that does not scroll: top to bottom when orientation is
 * VERTICAL, otherwise left to right. Each pass, onLayoutChildren scraps all views and
 * layoutColumns walks the items in order, reserving room for the last adapter item. fitsInColumn
 * reports when the next item would leave too little room for that last item. In that case the last
 * item takes the slot and layout stops. placeInColumn positions each view from the running size
 * and count kept in currentColumn, which is reset at the start of every pass.
 */
package com.minolio.feature.product.unit.widget

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

/**
 * 특가 상품 아이템 레이아웃.
 */
class PUSpecialPriceCmptLayoutManager(val orientation: Int) : RecyclerView.LayoutManager() {
  /** 세로 간격 */
  @field:Px
  var verticalGap = 0
    set(value) {
      // The value is compared before assigning, so setting the same value does not trigger another
      // layout pass; in VERTICAL orientation this gap separates stacked items.
      if (field != value) {
        field = value
        requestLayout()
      }
    }
  /** 가로 간격 */
  @field:Px
  var horizontalGap = 0
    set(value) {
      // The same change check applies here; in the non-VERTICAL orientation this gap separates
      // items placed side by side.
      if (field != value) {
        field = value
        requestLayout()
      }
    }

  /**
   * Holds the running size and item count for the current pass; placeInColumn updates it and
   * layoutColumns resets it, so positions are only correct if items are placed in order.
   */
  private var currentColumn = RowColumnInfo(0)
  private val layoutBounds = Rect()

  override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
    return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  /**
   * RecyclerView measures itself by running this layout and sizing to the bounds of the placed
   * children.
   */
  override fun isAutoMeasureEnabled(): Boolean {
    return true
  }

  override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {

    if (state.itemCount == 0 && state.isPreLayout) {
      return
    }

    // Every view is scrapped and added again on each pass, because nothing scrolls and layout
    // always restarts from item 0.
    detachAndScrapAttachedViews(recycler)
    layoutColumns(recycler, state)
  }

  /** 아이템 배치 */
  private fun layoutColumns(recycler: RecyclerView.Recycler, state: RecyclerView.State) {

    if (itemCount == 0) return
    currentColumn.reset()

    // The last item is fetched and measured first, so its size can be reserved while the earlier
    // items are placed.
    val lastChild = recycler.getViewForPosition(itemCount - 1)
    measureChildWithMargins(lastChild, 0, 0)

    // This local count comes from state and shadows the property checked above.
    val itemCount = state.itemCount
    for (i in 0 until itemCount) {
      val child = recycler.getViewForPosition(i)
      measureChildWithMargins(child, 0, 0)
      // When this is true, the last item is placed in the current slot and the loop stops, so the
      // items in between are skipped; if every item fits, the loop reaches the last position and
      // places it normally.
      if (fitsInColumn(child, lastChild, currentColumn)) {
        addView(lastChild)
        placeInColumn(currentColumn, lastChild)
        break
      } else {
        addView(child)
        placeInColumn(currentColumn, child)
      }
    }
  }

  override fun canScrollHorizontally(): Boolean {
    return false
  }

  override fun canScrollVertically(): Boolean {
    return false
  }

  /**
   * 신규 아이템을 추가하면 마지막 아이템을 배치할 공간이 부족한지 확인
   * @param newChild 신규 아이템
   * @param lastChild 마지막 아이템
   * @param column 아이템의 정보
   */
  fun fitsInColumn(newChild: View, lastChild: View, column: RowColumnInfo): Boolean {
    // Returns true when there is NOT room: adding newChild would leave too little space for
    // lastChild. E.g. height 500, no padding, last 100, new 100, mainSize 300 over 3 items, gap 10:
    // 400 < 100 + 300 + 40, so true.
    return if (this.orientation == RecyclerView.VERTICAL) {
      height - paddingTop - paddingBottom - lastChild.measuredHeight <
        newChild.measuredHeight + column.mainSize + (column.itemCount + 1) * (horizontalGap)
    } else {
      width - paddingLeft - paddingRight - lastChild.measuredWidth <
        newChild.measuredWidth + column.mainSize + (column.itemCount + 1) * (verticalGap)
    }
  }

  /**
   * 아이템의 좌표를 계산하여 배치.
   * @param column 아이템의 정보
   * @param child 배치할 아이템
   */
  fun placeInColumn(column: RowColumnInfo, child: View) {

    if (orientation == RecyclerView.VERTICAL) {
      layoutBounds.left = paddingLeft
      layoutBounds.right = layoutBounds.left + child.measuredWidth
      // Example: paddingTop 0, two items of height 100 already placed, gap 10: top = 0 + 200 + 20
      // = 220.
      layoutBounds.top = paddingTop + column.mainSize + column.itemCount * horizontalGap
      layoutBounds.bottom = layoutBounds.top + child.measuredHeight
      layoutDecoratedWithMargins(child, layoutBounds.left, layoutBounds.top, layoutBounds.right, layoutBounds.bottom)

      // The running size and count advance after layout, so the next item's offset starts past
      // this one.
      column.mainSize += child.measuredHeight
      column.itemCount++
    } else {
      layoutBounds.top = paddingTop
      layoutBounds.bottom = layoutBounds.top + child.measuredHeight
      layoutBounds.left = paddingLeft + column.mainSize + column.itemCount * verticalGap
      layoutBounds.right = layoutBounds.left + child.measuredWidth
      layoutDecoratedWithMargins(child, layoutBounds.left, layoutBounds.top, layoutBounds.right, layoutBounds.bottom)

      column.mainSize += child.measuredWidth
      column.itemCount++
    }
  }

  /** 아이템의 정보 */
  data class RowColumnInfo(val startIndex: Int) {
    var mainSize = 0
    var itemCount = 0

    fun reset() {
      mainSize = 0
      itemCount = 0
    }
  }
}
