/*
 * Flattens sections into one RecyclerView list. getItemCount rebuilds a map from each non-empty
 * section's first absolute position to its section index. View type and bind calls turn an
 * absolute position back into a section and a relative position through that map, so lookups
 * depend on the latest getItemCount call.
 */
package unnamed

import android.util.SparseIntArray
import androidx.recyclerview.widget.RecyclerView

abstract class SectionAdapter<VH : RecyclerView.ViewHolder>(listSize: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * listSize only sets the initial capacity; the map is cleared and refilled on each count.
     */
    private val sectionStartIndex = SparseIntArray(listSize)

    /** A section of a flat list: its title, shown above the item at [firstPosition]. */
    class Section(val firstPosition: Int, val title: CharSequence?)

    abstract fun getSectionCount(): Int
    abstract fun getItemCount(section: Int): Int
    abstract fun getItemViewType(section: Int, relativePosition: Int, absolutePosition: Int): Int
    abstract fun onBindViewHolder(holder: VH, section: Int, relativePosition: Int, absolutePosition: Int)

    override fun getItemCount(): Int {
        var totalItemCount = 0
        sectionStartIndex.clear()
        for (section in 0 until getSectionCount()) {
            val sectionItemCount = getItemCount(section)
            // Empty sections add no key, so no absolute position ever maps to them.
            if (sectionItemCount > 0) {
                sectionStartIndex.put(totalItemCount, section)
                totalItemCount += sectionItemCount
            }
        }
        return totalItemCount
    }

    @Deprecated(message = "")
    override fun getItemViewType(position: Int): Int {
        val sectionIndexAndRelativePosition = getSectionIndexAndRelativePosition(position)
        return getItemViewType(
            sectionIndexAndRelativePosition[0],
            sectionIndexAndRelativePosition[1],
            position
        )
    }

    /**
     * The default span is 2 whatever fullSpanSize is; subclasses override it for other layouts.
     */
    open fun getRowSpan(fullSpanSize: Int, section: Int, relativePosition: Int, absolutePosition: Int): Int = 2

    /**
     * SparseIntArray keeps its keys in ascending order, so the scan stops at the last start not
     * beyond itemPosition. Example: section sizes 3, 0 and 2 give keys 0→0 and 3→2, so position 4
     * resolves to section 2, relative position 1.
     */
    fun getSectionIndexAndRelativePosition(itemPosition: Int): IntArray {
        synchronized(sectionStartIndex) {
            val size = sectionStartIndex.size()
            var startKey = -1
            for (i in 0 until size) {
                val section = sectionStartIndex.keyAt(i)
                if (itemPosition < section) break
                startKey = section
            }

            val sectionIndex = sectionStartIndex.get(startKey)
            val relativePosition = itemPosition - startKey
            return intArrayOf(sectionIndex, relativePosition)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sectionIndexAndRelativePosition = getSectionIndexAndRelativePosition(position)
        onBindViewHolder(holder as VH, sectionIndexAndRelativePosition[0], sectionIndexAndRelativePosition[1], position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // RecyclerView.Adapter's payload overload calls the two-argument onBindViewHolder, so
        // payload binds also go through the section lookup.
        super.onBindViewHolder(holder as VH, position, payloads)
    }

}
