package unnamed

import android.graphics.Bitmap
import android.graphics.Outline
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.view.doOnLayout
import androidx.core.view.drawToBitmap
import com.minolio.base.presentation.BaseFragment

/**
 * Clips the view to corners rounded by [radius] px; 0 or less removes the clipping.
 * [gravity] picks the rounded corners: a vertical gravity (TOP, BOTTOM) keeps only that edge's
 * corners, a horizontal one (LEFT, RIGHT) only that side's; [Gravity.NO_GRAVITY] rounds all four.
 */
@JvmOverloads
fun View.setRoundCorners(radius: Float, gravity: Int = Gravity.NO_GRAVITY) {
    if (radius <= 0f) {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = false
        return
    }
    val vertical = gravity and Gravity.VERTICAL_GRAVITY_MASK
    val horizontal = gravity and Gravity.HORIZONTAL_GRAVITY_MASK
    // Corners that stay square are pushed one radius outside the view.
    val r = radius.toInt()
    val top = if (vertical == Gravity.BOTTOM) -r else 0
    val bottom = if (vertical == Gravity.TOP) r else 0
    val left = if (horizontal == Gravity.RIGHT) -r else 0
    val right = if (horizontal == Gravity.LEFT) r else 0
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(left, top, view.width + right, view.height + bottom, radius)
        }
    }
    clipToOutline = true
}

fun View.setRoundCorners(radius: Int) = setRoundCorners(radius.toFloat())

@JvmName("setRoundCornersOf")
fun setRoundCorners(view: View, radius: Float, gravity: Int = Gravity.NO_GRAVITY) =
    view.setRoundCorners(radius, gravity)

/** The screen fragment holding [view], or null outside any; see [View.findFragment]. */
fun findFragment(view: View): BaseFragment? = view.findFragment()

/** [View.doOnLayout] for Java callers. */
fun doOnLayoutForJava(view: View, action: (View) -> Unit) = view.doOnLayout(action)

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Sets the given margins in px; a null one keeps its current value. Does nothing when the view's
 * layout params carry no margins.
 */
fun View.margin(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

/** The view drawn into a new bitmap, or null while it has not been laid out yet. */
fun View.drawToBitmapIsLaidOut(): Bitmap? = if (isLaidOut) drawToBitmap() else null

/** The helpers above in the object form that Kotlin callers name. */
object ViewExtensions {
    fun setRoundCorners(view: View, radius: Float) = view.setRoundCorners(radius)
    fun setRoundCorners(view: View, radius: Int) = view.setRoundCorners(radius)
    fun findFragment(view: View): BaseFragment? = view.findFragment()
}
