/*
 * Builds a scroll snapshot for a RecyclerView: the adapter index of the first filter or more-link
 * row, plus that row's pixel top. The position comes from a FooterListAdapter's current list and
 * the offset from the laid-out view holders, and each falls back to 0 on its own.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class StickyHeaderHelper2 {

    data class ScrollInfo(val position: Int, val offset: Int)

    companion object {

        fun getPositionAndOffset(recyclerView: RecyclerView): ScrollInfo {
            val adapter = recyclerView.adapter
            // Any other adapter type gives position 0, because currentList is only read from
            // FooterListAdapter.
            val listAdapter: FooterListAdapter? = if (adapter is FooterListAdapter) {
                adapter
            } else null

            // Index of the first filter/more-link item, or 0 when none is found
            val position: Int = if (listAdapter == null) 0 else {
                val pos =
                    listAdapter.currentList?.indexOfFirst { it.clazz == FilterViewHolder4::class.java || it.clazz == MoreLinkViewHolder::class.java }?.let {
                        // indexOfFirst returns -1 when no row matches and this becomes 0, so a
                        // missing row looks the same as a row at index 0.
                        if (it > -1) it
                        else 0
                    } ?: 0
                pos
            }

            // Top of the first filter/more-link view, or 0 when it is attached to the sticky header
            val offset = run tp@ {
                // Only attached children are scanned, in child order, so the first matching holder
                // found supplies the offset.
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i) ?: continue;
                    val vh = recyclerView.getChildViewHolder(child);
                    when (vh) {
                        is FilterViewHolder4 -> {
                            return@tp if (vh.isAttachedToSticky()) 0 else child.top;
                        }
                        is MoreLinkViewHolder -> {
                            return@tp if (vh.isAttachedToSticky()) 0 else child.top;
                        }
                    }
                }
                return@tp 0;
            }
            return ScrollInfo(position, offset)
        }
    }
}
