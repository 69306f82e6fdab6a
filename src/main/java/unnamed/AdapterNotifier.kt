/*
 * Tells a RecyclerView adapter, in one range call, that all of its current items changed.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.Adapter<*>.notifyItemRangeChangedAll() {
    notifyItemRangeChanged(0, itemCount)
}
