/*
 * Callback receiving a RecyclerView with its horizontal and vertical deltas, dx and dy.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

interface OnForceScrollListener {
    fun onForceScroll(recyclerView: RecyclerView, dx: Int, dy: Int)
}
