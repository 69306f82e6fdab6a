package unnamed

import android.view.View
import androidx.annotation.ColorInt

/** Ripple helpers for callers that take them from an object. */
object RippleUtils {

    /** Gives [view] a fill of [color] with a ripple over it; see [View.setRippleBackground]. */
    @JvmStatic
    fun setRippleBackground(view: View, @ColorInt color: Int) = view.setRippleBackground(color)
}
