package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Every view of [clazz] in the tree under [view], [view] itself included, in depth-first order.
 */
fun <T : View> findAllViewsOfType(view: View, clazz: Class<T>): List<T> {
    val result = ArrayList<T>()
    collectViewsOfType(view, clazz, result)
    return result
}

private fun <T : View> collectViewsOfType(view: View, clazz: Class<T>, result: MutableList<T>) {
    if (clazz.isInstance(view)) {
        result.add(clazz.cast(view)!!)
    }
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            collectViewsOfType(view.getChildAt(i), clazz, result)
        }
    }
}

/**
 * The first view of [clazz] in the tree under this view (this view included, depth-first), or
 * null when there is none.
 */
fun <T : View> View.findViewOfType(clazz: Class<T>): T? {
    if (clazz.isInstance(this)) return clazz.cast(this)
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).findViewOfType(clazz)?.let { return it }
        }
    }
    return null
}
