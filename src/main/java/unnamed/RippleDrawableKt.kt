package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import kr.co.minolio.R

/**
 * Wraps this drawable in a ripple of color_969696_alpha15, the colour the Ripple* widgets use.
 * With a null mask the ripple is clipped to this drawable. If the colour cannot be resolved the
 * drawable is returned as is.
 */
fun Drawable.toRippleDrawable(context: Context): Drawable {
    val ripple = ResourcesCompat.getColorStateList(context.resources, R.color.color_969696_alpha15, context.theme)
        ?: return this
    return RippleDrawable(ripple, this, null)
}

/**
 * Puts a ripple over the view's background, or over a fill of [color] that replaces it. A view
 * without a background gets a ripple bounded by the view. A ripple background is left as it is.
 */
fun View.setRippleBackground(@ColorInt color: Int? = null) {
    val content = color?.let { ColorDrawable(it) } ?: background
    if (content is RippleDrawable) return
    val ripple = ResourcesCompat.getColorStateList(resources, R.color.color_969696_alpha15, context.theme) ?: return
    background = RippleDrawable(ripple, content, if (content == null) ColorDrawable(Color.WHITE) else null)
}

fun setRippleBackground(view: View, @ColorInt color: Int) = view.setRippleBackground(color)
