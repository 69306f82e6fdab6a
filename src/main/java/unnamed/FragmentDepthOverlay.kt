/*
 * Draws a debug overlay on a fragment's view showing its class name and how deeply it is nested
 * among parent fragments. setup posts applyDepthOverlay, which reads the view's on-screen top,
 * walks up parentFragment to count depth, and notes ancestors whose views start at that same top.
 * It installs a DepthDrawable as the view's foreground, drawing a frame plus a label box pushed
 * down below those ancestors' labels so they do not overlap; clear removes only that overlay.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

class FragmentDepthOverlay {
    class DepthDrawable(
        context: Context,
        fragmentNm: String,
        depth: Int,
        marginDepths: ArrayList<Int>
    ) : Drawable() {
        private val strokePaint =
            Paint().apply {
                color = randomColor()
                style = Paint.Style.STROKE
                strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.75f, context.resources.displayMetrics)
                isAntiAlias = true
            }

        private val fillPaint =
            Paint().apply {
                // Label background uses a fixed color at alpha (255 * 0.9).roundToInt() = 230.
                color = ColorUtils.setAlphaComponent(Color.parseColor("#355cb7"), (255 * 0.9f).roundToInt())
                style = Paint.Style.FILL
                isAntiAlias = true
            }

        private val textPaint =
            TextPaint().apply {
                color = Color.WHITE
                textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSizeFor(depth), context.resources.displayMetrics)
                typeface = ResourcesCompat.getFont(context, FontResourceIds.gothic_bold)
                isAntiAlias = true
            }

        private val label = "$fragmentNm (Depth ${depth + 1})"
        private val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics)
        private var marginTotal = 0f
        /**
         * textX and baseline are computed on first draw and cached, with -1 meaning not yet
         * computed.
         */
        private var textX = -1f
        private var baseline = -1f

        init {
            // Leave room for the labels of ancestors whose views share the same top edge
            for (d in marginDepths) {
                // Each ancestor label takes its text height plus top and bottom padding; e.g.
                // ancestor depths [2, 0] add 10dp + 14dp + 4 × 6dp = 48dp.
                marginTotal += TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSizeFor(d), context.resources.displayMetrics) + padding * 2
            }
        }

        /**
         * Shrinks by 2 per level from 14: depth 0 gives 14, depth 2 gives 10, depth 3 or deeper
         * gives 8.
         */
        private fun textSizeFor(depth: Int): Float = (14f - depth * 2f).coerceAtLeast(8f)

        override fun draw(canvas: Canvas) {
            if (baseline == -1f) {
                // The layout wraps the label to the view's width; its last line's baseline,
                // shifted down by marginTotal, places this label below the ancestors' labels.
                val layout = StaticLayout.Builder.obtain(label, 0, label.length, textPaint, bounds.width()).build()
                textX = (bounds.width() / 2f - textPaint.measureText(label) / 2f)
                baseline = layout.getLineBaseline(layout.lineCount - 1) + marginTotal
            }

            // frame
            canvas.drawRect(
                0f,
                0f,
                bounds.width().toFloat(),
                bounds.height().toFloat(),
                strokePaint
            )

            // label
            canvas.drawRect(
                textX - padding,
                marginTotal,
                textX + textPaint.measureText(label) + padding,
                baseline + padding,
                fillPaint
            )
            canvas.drawText(label, textX, baseline, textPaint)
        }

        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        @Deprecated(
            message = "Deprecated in Java",
            replaceWith = ReplaceWith("PixelFormat.OPAQUE", "android.graphics.PixelFormat")
        )
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        /**
         * New bounds invalidate the cached placement, so the next draw recomputes it for the new
         * width.
         */
        override fun onBoundsChange(bounds: Rect) {
            textX = -1f
            baseline = -1f
        }
    }

    fun applyDepthOverlay(fragment: Fragment) {
        val rect = Rect()
        val marginDepths = ArrayList<Int>()
        // The fragment's top in screen coordinates, compared against each ancestor's top below.
        fragment.view?.getGlobalVisibleRect(rect)
        val currentDepth = rect.top

        var parent = fragment.parentFragment
        var index = 0
        while (parent != null) {
            // After the loop, index is the fragment's depth: 0 for a top-level fragment, one more
            // per parent.
            index++
            parent.view?.getGlobalVisibleRect(rect)
            if (rect.top == currentDepth) {
                // Stored as a distance from the fragment; e.g. with index ending at 3, distances 1
                // and 3 later become depths 2 and 0.
                marginDepths.add(index)
            }
            parent = parent.parentFragment
        }
        // Convert each recorded distance into that ancestor's own depth.
        for (i in marginDepths.indices) marginDepths[i] = index - marginDepths[i]

        fragment.view?.apply {
            foreground = DepthDrawable(context, fragment.javaClass.simpleName, index, marginDepths)
        }
    }

    fun clear(fragment: Fragment) {
        // Leaves any other foreground in place.
        if (fragment.view?.foreground is DepthDrawable) {
            fragment.view?.foreground = null
        }
    }

    fun setup(fragment: Fragment) {
        // Posting defers the measurement until the view's pending work has run, so it has a
        // position on screen; with no view nothing is scheduled.
        fragment.view?.post { applyDepthOverlay(fragment) }
    }
}
