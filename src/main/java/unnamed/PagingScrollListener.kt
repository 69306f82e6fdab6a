/*
 * Decides when a horizontally scrolling RecyclerView should load an earlier or later page, with
 * subclasses supplying onLoadPrev and onLoadNext. setDataChanged arms one direction's pending
 * flag, and every horizontal scroll checks both directions. A load fires only while its flag is
 * set and the view is attached, and firing clears the flag, so each arming yields at most one
 * load.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

abstract class PagingScrollListener : RecyclerView.OnScrollListener() {
    @JvmField
    var prevPending = false

    @JvmField
    var nextPending = false

    fun setDataChanged(recyclerView: RecyclerView, isNext: Boolean) {
        val er = this
        // The check is posted to the view's message queue instead of running at once.
        recyclerView.post {
            if (isNext) {
                er.nextPending = true;
                er.checkNextLoad(recyclerView);
            } else {
                er.prevPending = true;
                er.checkPrevLoad(recyclerView);
            }
        }
    }

    fun resetAll() {
        resetPrev()
        resetNext()
    }

    fun resetPrev() {
        prevPending = false
    }

    fun resetNext() {
        nextPending = false
    }

    // Loads the next page once the remaining scroll distance is within four viewport widths.
    fun checkNextLoad(rv: RecyclerView) {
        if (!rv.isAttachedToWindow || !nextPending) return

        // Distance left past the viewport: range 10000, offset 5000 and extent 1000 give 4000,
        // which meets the 4000 limit and loads.
        val lastVisibleItem =
            rv.computeHorizontalScrollRange() - (rv.computeHorizontalScrollOffset() + rv.computeHorizontalScrollExtent())

        if (lastVisibleItem <= rv.computeHorizontalScrollExtent() * 4) {
            nextPending = false
            onLoadNext()
        }
    }

    // Loads the previous page once the scroll offset is within three viewport widths of the start.
    fun checkPrevLoad(rv: RecyclerView) {
        if (!rv.isAttachedToWindow || !prevPending) return

        val firstVisibleItem =
            rv.computeHorizontalScrollOffset()

        if (firstVisibleItem <= (rv.computeHorizontalScrollExtent() * 3)) {
            prevPending = false
            onLoadPrev()
        }
    }

    abstract fun onLoadPrev()

    abstract fun onLoadNext()

    final override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)

        // Vertical-only scrolls skip both checks.
        if (dx == 0) return

        checkPrevLoad(rv)
        checkNextLoad(rv)
    }

    companion object
}
