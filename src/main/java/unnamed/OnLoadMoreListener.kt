package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the list is scrolled down to its end. It stays quiet until a page
 * result tells it whether there is a next page (setNextAddItemCount), and asks only once per page.
 */
abstract class OnLoadMoreListener : RecyclerView.OnScrollListener() {

    private var canLoadMore = false

    abstract fun onLoadMore()

    /** Called with each page result: only true lets the next scroll to the end load more. */
    fun setNextAddItemCount(hasNext: Boolean?) {
        canLoadMore = hasNext == true
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (canLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
            canLoadMore = false
            onLoadMore()
        }
    }
}
