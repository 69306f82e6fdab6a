package unnamed

import androidx.recyclerview.widget.RecyclerView

class BodyScrollListener(
    private val scrollSyncHelper: ScrollSyncHelper
) : RecyclerView.OnScrollListener() {

    /**
     * Only dy is copied; horizontal scrolling of rvRowHeader is not mirrored.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The body's own listener is detached so this scroll is not echoed back
        scrollSyncHelper.binding.rvBody.apply {
            removeOnScrollListener(scrollSyncHelper.getHeaderScrollListener())
            scrollBy(0, dy)
            addOnScrollListener(scrollSyncHelper.getHeaderScrollListener())
        }
    }

}
