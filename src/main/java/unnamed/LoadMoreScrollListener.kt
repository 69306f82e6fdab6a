/*
 * Calls the subclass's onLoadMore once per request, when a vertical RecyclerView nears its end.
 * requestLoadMore, or setDataChanged on a later main-thread pass through post, sets loadRequested
 * and checks at once. Later vertical scrolls repeat the check until it passes. reset clears the
 * request without loading.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

abstract class LoadMoreScrollListener : RecyclerView.OnScrollListener() {
    @JvmField
    var loadRequested = false

    abstract fun onLoadMore()

    fun requestLoadMore(recyclerView: RecyclerView) {
        loadRequested = true
        recyclerView.checkLoadMore()
    }

    // Loads more once the content left below the viewport is at most four viewport heights.
    fun RecyclerView.checkLoadMore() {
        // For example, with range 5000, offset 1000 and extent 1000, 3000 remains, which is at
        // most 4000, so it loads.
        if (isAttachedToWindow &&
            loadRequested &&
            computeVerticalScrollRange() - (computeVerticalScrollOffset() + computeVerticalScrollExtent()) <= computeVerticalScrollExtent() * 4
        ) {
            // Cleared before onLoadMore, so a new request made inside onLoadMore stays set.
            loadRequested = false
            onLoadMore()
        }
    }

    final override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)
        // Scrolls with no vertical movement skip the check.
        if (dy != 0) {
            rv.checkLoadMore()
        }
    }

    fun reset() {
        loadRequested = false
    }

    fun setDataChanged(recyclerView: RecyclerView)
    {
        recyclerView.post { runLoadMore(recyclerView) }
    }

    private fun runLoadMore(view: RecyclerView) {
        requestLoadMore(view)
    }
}
