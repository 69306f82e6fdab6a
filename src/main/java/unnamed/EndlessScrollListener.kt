/*
 * Asks for the next page of one section as a RecyclerView scrolls. Only the first visible
 * ReactingViewHolder is checked. If it belongs to another section, the progress count resets;
 * otherwise its position within the section decides whether to call onLoadMore.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener<SECTION : Any>(
    private val section: SECTION,
    private val onLoadMore: Producer<Unit>,
) : RecyclerView.OnScrollListener() {

    /**
     * Holds the section item count at the last trigger. loadRequested stops repeat calls until
     * that count changes.
     */
    private var lastItemCount = 0
    private var loadRequested = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager ?: return
        try {
            for (i in 0 until layoutManager.childCount) {
                val v = layoutManager.getChildAt(i) ?: continue

                val pos = layoutManager.getPosition(v)

                // 같은 섹션에 대한건지 확인
                val holder = recyclerView.findViewHolderForAdapterPosition(pos)
                if (holder !is ReactingViewHolder)
                    continue

                val adapter = recyclerView.adapter as? SectionAdapter2<*> ?: continue

                if (holder.section != section) {
                    lastItemCount = 0
                    return
                }

                val pair = adapter.getSectionIndexAndRelativePosition(pos)
                val itemCount = adapter.getItemCount(pair[0])
                val relativePos = pair[1]

                // Worked example: with lastItemCount 0 and 20 items, the call fires once the item
                // at position 10 is reached. After a load to 40 items, it fires at position 30.
                // While the count stays at 20, leftToLast is 0 and nothing fires.
                val leftToLast = itemCount - lastItemCount
                if( relativePos > lastItemCount && relativePos >= lastItemCount + leftToLast/2 && leftToLast > 0) {
                    if( lastItemCount != itemCount) {
                        lastItemCount = itemCount
                        loadRequested = false
                    }

                    if (!loadRequested) {
                        loadRequested = true
                        onLoadMore()
                    }
                }

                return
            }
        } catch (ex: NullPointerException) {
            // NullPointerException while scrolling is ignored
        }
    }
}
