package unnamed

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.widget.TextViewCompat

/**
 * Tinting of title bar buttons drawn over a colored bar.
 */
object ViewTintUtils {

    /**
     * Tints [view]'s compound drawables with [tintColor] and replaces its background with a
     * ripple over [bgColor], so the button matches the bar behind it.
     */
    @JvmStatic
    fun setViewTint(view: TextView, @ColorInt tintColor: Int, @ColorInt bgColor: Int) {
        view.background = null
        RippleUtils.setRippleBackground(view, bgColor)
        TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(tintColor))
    }
}
