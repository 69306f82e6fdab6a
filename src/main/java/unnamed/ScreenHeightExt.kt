package unnamed

import android.app.Activity

/**
 * A third of the height of the app's display area in pixels, e.g. spacing left under a list so
 * its last rows can scroll up from the bottom of the screen.
 */
fun Activity.screenHeightBy3App(): Int = DensityUtils.getDisplayHeight(this) / 3
