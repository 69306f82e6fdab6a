/*
 * Snaps like PagerSnapHelper but aligns the target view's decorated start with the list's padded
 * start. Each axis the layout manager can scroll gets a distance, and the other axis gets 0. One
 * OrientationHelper is cached per axis and rebuilt when a different LayoutManager is passed in.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

// 아이템을 중앙이 아닌 시작 위치에 맞춰 스냅한다.
class StartAlignSnapHelper : PagerSnapHelper() {

  private var verticalHelper: OrientationHelper? = null
  private var horizontalHelper: OrientationHelper? = null

  override fun calculateDistanceToFinalSnap(
      layoutManager: RecyclerView.LayoutManager,
      targetView: View
  ): IntArray {
    // Index 0 holds the x distance and index 1 the y distance.
    val out = IntArray(2)
    if (layoutManager.canScrollHorizontally()) {
      out[0] = distanceToSnap(targetView, getHorizontalHelper(layoutManager))
    } else {
      out[0] = 0
    }
    if (layoutManager.canScrollVertically()) {
      out[1] = distanceToSnap(targetView, getVerticalHelper(layoutManager))
    } else {
      out[1] = 0
    }
    return out
  }

  fun distanceToSnap(
      targetView: View,
      helper: OrientationHelper
  ): Int {
    // Example: a decorated start of 120 and startAfterPadding of 16 give 104, scrolling forward. A
    // view starting before the padding gives a negative value.
    return helper.getDecoratedStart(targetView) - helper.startAfterPadding
  }

  fun getHorizontalHelper(
      layoutManager: RecyclerView.LayoutManager
  ): OrientationHelper {
    val shelper = horizontalHelper
    // 다른 LayoutManager 용으로 만들어진 helper 는 다시 만든다.
    horizontalHelper = if (shelper != null) {
      // A helper cached for another LayoutManager is dropped so its offsets are not applied to
      // this one.
      if (shelper.layoutManager != layoutManager) {
        null
      } else {
        shelper
      }
    } else {
      null
    }
    return horizontalHelper
        ?: OrientationHelper.createHorizontalHelper(layoutManager)
            .also {
              horizontalHelper = it
            }
  }

  fun getVerticalHelper(
      layoutManager: RecyclerView.LayoutManager
  ): OrientationHelper {
    val bvalue = verticalHelper
    // 다른 LayoutManager 용으로 만들어진 helper 는 다시 만든다.
    verticalHelper = if (bvalue != null) {
      if (bvalue.layoutManager != layoutManager) {
        null
      } else {
        bvalue
      }
    } else {
      null
    }
    return verticalHelper ?: OrientationHelper
        .createVerticalHelper(layoutManager)
        .also {
          verticalHelper = it
        }
  }
}
