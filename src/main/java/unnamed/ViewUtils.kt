package unnamed

import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

/**
 * Small view helpers for Java and Kotlin callers; most forward to the extension and utility
 * functions that hold the logic.
 */
object ViewUtils {

    @JvmStatic
    fun getInflater(parent: ViewGroup): LayoutInflater = LayoutInflaterProvider.getInflater(parent)

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int = DensityUtils.dpToPx(context, dp)

    @JvmStatic
    fun pxToDp(context: Context?, px: Int): Float = DensityUtils.pxToDp(context, px)

    @JvmStatic
    fun setContentDescription(view: View?, description: CharSequence?) {
        AccessibilityUtils.setContentDescription(view, description)
    }

    @JvmStatic
    fun isChildAddable(view: ViewGroup): Boolean = view.isChildAddable()

    /** See [CommonUtils2.getViewHeight]. */
    @JvmStatic
    fun getViewHeight(parent: ViewGroup, isMeasureSpec: Boolean): Int =
        CommonUtils2.getViewHeight(parent, isMeasureSpec)

    /**
     * The view's height, measured with no height limit at its current width when the view has
     * not been laid out yet.
     */
    @JvmStatic
    fun getHeight(view: View): Int {
        if (view.height > 0) return view.height
        val widthSpec = if (view.width > 0) {
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    /** Clips the view to rounded corners of [radius] px; 0 or less removes the clipping. */
    @JvmStatic
    fun setRoundCorners(view: View, radius: Float) {
        clipToRoundRect(view, radius, roundTop = true)
    }

    /** Rounds only the bottom two corners, by [radius] px. */
    @JvmStatic
    fun setBottomRoundCorners(view: View, radius: Int) {
        clipToRoundRect(view, radius.toFloat(), roundTop = false)
    }

    private fun clipToRoundRect(view: View, radius: Float, roundTop: Boolean) {
        if (radius <= 0f) {
            view.outlineProvider = ViewOutlineProvider.BACKGROUND
            view.clipToOutline = false
            return
        }
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Without round top corners the rectangle starts one radius above the view, so
                // only its bottom corners fall inside the view.
                val top = if (roundTop) 0 else -radius.toInt()
                outline.setRoundRect(0, top, view.width, view.height, radius)
            }
        }
        view.clipToOutline = true
    }
}
