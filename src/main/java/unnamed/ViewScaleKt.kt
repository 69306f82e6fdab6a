package unnamed

import android.view.View

/** Sets the same scale on both axes. */
fun View.setScaleXY(scale: Float) {
    scaleX = scale
    scaleY = scale
}
