/*
 * Resizes and repositions a dragged view inside its parent as a vertical drag offset changes.
 * updateScale shrinks the shared LayoutParams. updatePosition either lays the view out from the
 * offset or, when minimizing, pins it to the corner chosen on the first minimize call. Original
 * sizes are cached from the first nonzero measurement.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

class FloatingDragLayout(
    val context: Context,
    private val parent: View,
    private val dragView: View,
) {
    /**
     * Zero counts as unmeasured, so the measured width is re-read until it becomes nonzero.
     */
    val originalWidth: Int
        get() {
            if (_originalWidth == 0) _originalWidth = dragView.measuredWidth
            return _originalWidth
        }
    private var _originalWidth = 0
    val originalHeight: Int
        get() {
            if (_originalHeight == 0) _originalHeight = dragView.measuredHeight
            return _originalHeight
        }
    private var _originalHeight = 0
    var xFlag = false
    //  0:Top   1:Middle   2:Bottom
    var yFlag = 0

    /**
     * updateScale mutates this same object, so the widths and heights read in updatePosition
     * reflect the last scale.
     */
    private val layoutParams: ViewGroup.LayoutParams = dragView.layoutParams
    private val scaleWidth = 1.26f
    private val scaleHeight = 1.26f
    /**
     * This is the shrink at full offset plus the margin: a height of 1000 gives
     * 1000*(1-1/1.26)≈206, plus marginBottom.
     */
    val minHeightPlusMargin: Int
        get() = (originalHeight * (1f - 1f / scaleHeight) + marginBottom).toInt()
    val minWidthPlusMarginRight: Int
        get() = (originalWidth * (1f - 1f / scaleWidth) + marginRight).toInt()

    val marginRight = DensityUtils.dpToPx(context, 10)
    val marginBottom = DensityUtils.dpToPx(context, 165)

    val isViewAtBottom: Boolean
        get() = dragView.bottom + marginBottom == parent.height

    val isViewAtTop: Boolean
        get() = dragView.top == 0

    /**
     * True when the point 30% of the way down the view lies above the parent's vertical midpoint.
     */
    val isAboveTheMiddle: Boolean
        get() = (dragView.y + dragView.height * .3f) < (parent.height * 0.5)

    /**
     * Offset 0 gives originalWidth; offset 1 gives originalWidth minus marginRight.
     */
    private fun widthForOffset(verticalDragOffset: Float): Int {
        return (originalWidth - marginRight * verticalDragOffset).toInt()
    }

    private fun heightForOffset(verticalDragOffset: Float): Int {
        return (originalHeight - marginBottom * verticalDragOffset).toInt()
    }

    //  at first, judge the position of dragView and then update the value
    var isFirst = true
    fun updatePosition(verticalDragOffset: Float, isMinimize: Boolean) {
        if (!isMinimize) {
            // The right edge follows the offset, and left sits one current width before it.
            val left = widthForOffset(verticalDragOffset) - layoutParams.width
            val top = dragView.top
            val right = widthForOffset(verticalDragOffset)
            val bottom = heightForOffset(verticalDragOffset)
            dragView.layout(left, top, right, bottom)
        } else {
            // Corner flags are taken only on the first minimize call; later calls reuse them until
            // isFirst is reset.
            if (isFirst) {
                //  judge left or right on the x-axis
                xFlag = dragView.x < 0
                //  judge top, middle or bottom on the y axis
                yFlag = when {
                    dragView.y < 0 -> { 0 }
                    0f < dragView.y && dragView.y < originalHeight - dragView.height -> { 1 }
                    else -> { 2 }
                }
                isFirst = false
            }

            val left: Int
            val right: Int
            if (xFlag) {
                // left
                dragView.x = 0f
                left = 0
                right = layoutParams.width
            } else {
                right = originalWidth
                left = dragView.left
                dragView.x = left.toFloat()
            }
            val top: Int
            val bottom: Int
            when (yFlag) {
                0 -> {
                    dragView.y = 0f
                    top = dragView.top
                    bottom = layoutParams.height
                }
                1 -> {
                    top = dragView.top
                    bottom = layoutParams.height
                    dragView.y = top.toFloat()
                }
                else -> {
                    top = dragView.top
                    bottom = originalHeight
                    dragView.y = top.toFloat()
                }
            }
            dragView.layout(left, top, right, bottom)
        }
    }

    fun updateScale(verticalDragOffset: Float) {
        // Offset 0 keeps the full size; offset 1 scales by 1-1/1.26, so a width of 500 becomes
        // 103.
        layoutParams.width = (originalWidth * (1f - verticalDragOffset / scaleWidth)).toInt()
        layoutParams.height = (originalHeight * (1f - verticalDragOffset / scaleWidth)).toInt()
        dragView.layoutParams = layoutParams
    }
}
