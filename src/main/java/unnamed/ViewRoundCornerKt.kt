package unnamed

import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt

/**
 * Rounds the view's corners by [cornerRadius] px, clipping its content to the rounded outline.
 * With [color] the background becomes a rounded fill of that color; without it the background
 * is left as it is. A radius of 0 or less restores square, unclipped corners.
 */
fun View.setRoundCorner(cornerRadius: Float, @ColorInt color: Int? = null) {
    if (color != null) {
        background = GradientDrawable().apply {
            this.cornerRadius = cornerRadius.coerceAtLeast(0f)
            setColor(color)
        }
    }
    if (cornerRadius <= 0f) {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = false
        return
    }
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    }
    clipToOutline = true
}

/**
 * Rounds the corners of [view]; see [View.setRoundCorner].
 */
@JvmName("setRoundCornerOf")
fun setRoundCorner(view: View, cornerRadius: Float, @ColorInt color: Int? = null) =
    view.setRoundCorner(cornerRadius, color)
