/*
 * Sets every passed view to GONE; passing none does nothing.
 */
package unnamed

import android.view.View

fun setViewsGone(vararg views: View) {
    views.forEach { it.visibility = View.GONE }
}
