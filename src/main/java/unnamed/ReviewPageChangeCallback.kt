/*
 * Reacts to page changes on the review holder's media pager. When a drag settles into idle, it
 * reads vScrollHost.destinationX to decide whether to ask uiHandle to move to a neighbouring
 * review. Page scrolls notify the video listener, and page selection updates the holder's position
 * and page texts from the data stored in the pager's tag.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2

class ReviewPageChangeCallback(
    private val pager: ViewPager2, private val holder: ReviewDetailViewHolder
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        val currentPosition = pager.currentItem
        // When a drag ends, an overscroll beyond 70 in either direction moves the page
        if (holder.scrollState == ViewPager2.SCROLL_STATE_DRAGGING &&
            state == ViewPager2.SCROLL_STATE_IDLE
        ) {
            // For example, 80 calls movePage with false, -80 calls it with true, and values from
            // -70 to 70 call nothing.
            if (holder.binding.vScrollHost.destinationX > 0) {
                if (holder.binding.vScrollHost.destinationX > 70) {
                    holder.uiHandle.movePage(currentPosition, false)
                }
            } else {
                if (holder.binding.vScrollHost.destinationX < -70) {
                    holder.uiHandle.movePage(currentPosition, true)
                }
            }
        }
        // Saved only after the check, so the next call compares against this state.
        holder.scrollState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Posted to the first child, so nothing runs while the pager has no child.
        pager.getChildAt(0)?.post {
            holder.property.videoListener.onScrolled()
        }
    }

    override fun onPageSelected(position: Int) {
        holder.currentPosition = position
        val data = pager.tag as? PostContentUiData
        if (data?.totalMediaList != null) {
            data.totalMediaList?.getOrNull(position)?.run {
                pager.getChildAt(0)?.post {
                    holder.bindPageText(this)
                    holder.bindStepName(this)
                }
            }
        }
    }
}
