package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * Tints this drawable with [color] after mutating it, so other views showing the same resource
 * keep their colour. A null drawable does nothing.
 */
fun Drawable?.setTintMutate(@ColorInt color: Int) {
    DrawableUtils.setTintMutate(this, color)
}
