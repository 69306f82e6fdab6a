package unnamed

import androidx.recyclerview.widget.RecyclerView

class HeaderScrollListener(
    private val scrollSyncHelper: ScrollSyncHelper
) : RecyclerView.OnScrollListener() {

    /**
     * Only dy is copied; horizontal scrolling of rvBody is not mirrored.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The header's own listener is detached so this scroll is not echoed back
        scrollSyncHelper.binding.rvRowHeader.apply {
            removeOnScrollListener(scrollSyncHelper.getBodyScrollListener())
            scrollBy(0, dy)
            addOnScrollListener(scrollSyncHelper.getBodyScrollListener())
        }
    }

}
