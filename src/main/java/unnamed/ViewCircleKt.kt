package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips the view to the oval inscribed in its bounds, so a square view shows as a circle. The
 * outline follows later size changes.
 */
fun View.setCircle() {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(0, 0, view.width, view.height)
        }
    }
    clipToOutline = true
}

// Both forms would compile to setCircle(View), so this one takes another JVM name.
@JvmName("setCircleOf")
fun setCircle(view: View) = view.setCircle()
