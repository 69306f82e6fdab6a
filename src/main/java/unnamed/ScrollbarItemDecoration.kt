/*
 * Draws a thumb drawable over a RecyclerView after its items are drawn. It fades the thumb out as
 * the scroll position reaches the end. The strip lies along the bottom edge when the layout
 * scrolls vertically, and along the right edge otherwise.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

/**
 * RecyclerView.ItemDecoration 에 커스텀 스크롤바를 그리는 클래스
 */
class ScrollbarItemDecoration(private val thumbDrawable: Drawable?) : RecyclerView.ItemDecoration() {

    /**
     * A single Rect is reused on every draw instead of being allocated each frame.
     */
    private val drawBounds = Rect()
    private var visible = true

    /** 스크롤바 컬러 설정 */
    fun setTint(@ColorInt color: Int) {
        DrawableUtils.setTintMutate(drawable = thumbDrawable, color = color)
    }

    /** 스크롤바 표시 여부 설정 */
    fun setVisible(isVisible: Boolean) {
        visible = isVisible
    }

    /** RecyclerView 가 아이템들을 렌더링한 후 오버레이로 표시 */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!visible) return

        // Without a layout manager, the horizontal axis is used.
        val isVertical = parent.layoutManager?.run { canScrollVertically() } ?: false
        val currentScrollPosition = if (isVertical) parent.computeVerticalScrollOffset() else parent.computeHorizontalScrollOffset()
        val scrollExtent = if (isVertical) parent.computeVerticalScrollExtent() else parent.computeHorizontalScrollExtent()
        val scrollRange = if (isVertical) parent.computeVerticalScrollRange() else parent.computeHorizontalScrollRange()

        // Nothing is drawn when all the content fits in view.
        if (scrollRange > scrollExtent) {
            parent.getDrawingRect(drawBounds)

            // Shrinks the view's drawing rect to a band as thick as the drawable's intrinsic size.
            // A null drawable gives a thickness of 0.
            if (isVertical) drawBounds.top = drawBounds.bottom - (thumbDrawable?.intrinsicHeight ?: 0)
            else drawBounds.left = drawBounds.right - (thumbDrawable?.intrinsicWidth ?: 0)

            val scrollBarLength = if (isVertical) drawBounds.height() else drawBounds.width()
            // Positive only within one bar length of the end.
            val remainScrollPosition = currentScrollPosition + scrollExtent + scrollBarLength - scrollRange

            // For example, range 1000, extent 400, offset 595 and length 10 give remain 5 and a
            // rate of 0.5, so alpha is 128. An offset of 600 gives alpha 0.
            val remainScrollRate =
                if (remainScrollPosition > 0) ((scrollRange - scrollExtent - currentScrollPosition).toFloat() / scrollBarLength)
                    .coerceIn(0.0f, 1.0f)
                else 1.0f

            thumbDrawable?.alpha = (255 * remainScrollRate).roundToInt()
            thumbDrawable?.bounds = drawBounds
            thumbDrawable?.draw(c)
        }
    }
}
