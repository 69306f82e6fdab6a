/*
 * A RecyclerView section adapter that keeps its rows in an enum-keyed sorted map, one list per
 * section, and answers count, view type, span and position queries from it. sectionItems holds the
 * rows in key order. sectionKeys maps each key's ordinal back to the key, so an int section index
 * can be turned into a key; each put, reset and clear that changes the rows updates both.
 * insertItem and removeItem change one list and notify the adapter, while the put, reset and clear
 * methods leave notification to the caller.
 */
package unnamed

import android.util.SparseArray
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.SortedMap
import java.util.TreeMap

abstract class SectionAdapter2<SECTION : Enum<*>>(maps: SortedMap<SECTION, ArrayList<ListItemData>>, sectionCapacity: Int) :
    SectionAdapter<ReactingViewHolder>(sectionCapacity), SectionedItemManager<SECTION> {

    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * A synchronized view backed by the map passed in, so every change here also lands in that
     * map.
     */
    private val sectionItems = Collections.synchronizedSortedMap(maps)
    /**
     * SparseArrayCompat keeps ordinals ascending, so valueAt(i) is the i-th present section: with
     * ordinals 0, 3 and 5, valueAt(1) is the ordinal-3 key.
     */
    private val sectionKeys = SparseArrayCompat<SECTION>(sectionCapacity).apply {
        for (key in maps.keys) put(key.ordinal, key)
    }
    var tags: SparseArray<Any>? = null


    override fun clearItems() {
        sectionItems.clear()
        sectionKeys.clear()
    }


    override val adapter: SectionAdapter2<SECTION> get() = this

    fun getItem(section: SECTION, relativePosition: Int): ListItemData? {
        val sectionData = sectionItems[section]
        // Null only when the section has no list; an out-of-range relativePosition throws from
        // ArrayList.get.
        return sectionData?.get(relativePosition)
    }

    override fun getItemCount(section: Int): Int {
        if (sectionItems.size == 0)
            return 0

        // An index with no key, or a key with no list, counts as 0 rows.
        val key = getKey(section)
        if (key != null) {
            val sectionData = sectionItems[key]
            if (sectionData != null) {
                return sectionData.size
            }
        }

        return 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(section: Int, relativePosition: Int, absolutePosition: Int): Int {
        val sectionData = sectionItems[getKey(section)]
        if (sectionData != null) {
            val baseItemData = sectionData[relativePosition]
            if (baseItemData != null) {
                return baseItemData.viewType
            }
        }

        return -1
    }

    override fun getItems(section: SECTION): ArrayList<ListItemData>? = sectionItems.getOrDefault(section, null)


    fun getKey(section: Int): SECTION? {
        // Any index at or past the number of keys yields null.
        return if (sectionKeys.size() > section) {
            sectionKeys.valueAt(section)
        } else {
            null
        }
    }

    override fun getRowSpan(fullSpanSize: Int, section: Int, relativePosition: Int, absolutePosition: Int): Int {
        val sectionData = sectionItems[getKey(section)]
        if (sectionData != null) {
            val baseItemData = sectionData[relativePosition]
            if (baseItemData != null) {
                return baseItemData.getSpanCount()
            }
        }

        return 2
    }

    override fun getSectionCount(): Int {
        if (sectionItems.size == 0) {
            return 0
        } else {
            val sectionKeys = sectionItems.keys
            return sectionKeys.size
        }
    }

    /**
     * Sums the sizes of the sections before the given one, in map order: with A holding 3 rows and
     * B holding 2, C starts at 5. An empty map gives 0 before the missing-key check, and a missing
     * key gives -1.
     */
    override fun getSectionPosition(section: SECTION): Int {
        if (sectionItems.size == 0)
            return 0

        if (!sectionItems.keys.contains(section))
            return -1

        var sectionPosition = 0
        val keys = sectionItems.keys
        val iterator = keys.iterator()
        val count = keys.size

        for (i in 0 until count) {
            val key = iterator.next()
            val sectionData = sectionItems[key]
            if (key == section) {
                return sectionPosition
            }
            if (sectionData != null) {
                sectionPosition += sectionData.size
            }
        }
        return sectionPosition
    }

    override fun insertItem(
        section: SECTION,
        sectionIndex: Int,
        itemIndex: Int,
        ansData: ListItemData?
    ) {
        if (ansData == null) {
            return
        }

        // sectionIndex places the row inside its section list, and itemIndex is its absolute
        // adapter position; with no list for the section, nothing is added or notified.
        getItems(section)?.add(sectionIndex, ansData) ?: return
        // With 10 rows after the insert and itemIndex 3, rows 4 to 9 (6 rows) are marked changed.
        notifyItemInserted(itemIndex)
        // Ids are positions, so the rows after it are rebound under their new ids.
        notifyItemRangeChanged(itemIndex + 1, itemCount - itemIndex - 1)
    }

    /**
     * Appends to the section's list, creating it if the key is missing or maps to null; a null
     * item is ignored.
     */
    override fun putItem(section: SECTION, newBaseItem: ListItemData?) {
        if (newBaseItem == null) {
            return
        }

        if (sectionItems.containsKey(section)) {
            val sectionItems = this.sectionItems[section] ?: arrayListOf<ListItemData>().also {
                this.sectionItems[section] = it
            }

            sectionItems.add(newBaseItem)
        } else {
            val sectionItems = arrayListOf<ListItemData>().apply {
                add(newBaseItem)
            }
            this.sectionItems[section] = sectionItems
        }

        sectionKeys.put(section.ordinal, section)

    }

    override fun putItems(section: SECTION, newBaseItems: ArrayList<ListItemData>?) {
        // No empty section is ever created from an empty list.
        if (newBaseItems.isNullOrEmpty()) {
            return
        }

        if (sectionItems.containsKey(section)) {
            val sectionItems = this.sectionItems[section] ?: arrayListOf<ListItemData>().also {
                this.sectionItems[section] = it
            }
            sectionItems.addAll(newBaseItems)
        } else {
            // Copies the list, so later changes to the caller's list do not reach the adapter.
            sectionItems[section] = ArrayList(newBaseItems)
        }

        sectionKeys.put(section.ordinal, section)
    }

    override fun removeItem(section: SECTION, sectionIndex: Int, itemIndex: Int) {
        getItems(section)?.removeAt(sectionIndex)
        notifyItemRemoved(itemIndex)
        // After the removal, with 9 rows left and itemIndex 3, rows 3 to 8 are marked changed.
        notifyItemRangeChanged(itemIndex, itemCount - itemIndex)
    }

    override fun resetSectionItem(section: SECTION, newItem: ListItemData?) {
        clearItems(section)
        putItem(section, newItem)
    }

    fun setTag(key: Int, value: Any?) {
        if (tags == null) {
            tags = SparseArray()
        }

        tags?.put(key, value)
    }

    override fun clearItems(section: SECTION) {
        sectionItems.remove(section)
        sectionKeys.remove(section.ordinal)
    }

    override fun resetSectionItem(section: SECTION, newItems: ArrayList<ListItemData>?) {
        clearItems(section)
        putItems(section, newItems)
    }

    // TreeMap으로 데이터 들어옴(sectionItems나 sectionKeys에 들어있는 기존,신규 데이터 전부 날리고(?) 전달받은 테이블 값으로 초기화)
    override fun resetSectionItem(newItems: TreeMap<SECTION, ArrayList<ListItemData>>?) {
        // A null map leaves the adapter empty; the given lists are stored as they are, not copied.
        clearItems()
        newItems?.let {
            sectionItems.putAll(it)
            val keys = it.keys
            for (key in keys) {
                sectionKeys.put(key.ordinal, key)
            }
        }
    }

    override fun putItem(section: SECTION, newBaseItem: ListItemData?, index: Int) {
        if (newBaseItem == null) {
            return
        }

        // index must lie within the existing list; for a new section it is ignored and the item
        // becomes the only row.
        if (sectionItems.containsKey(section)) {
            val sectionItems = this.sectionItems[section] ?: arrayListOf<ListItemData>().also {
                this.sectionItems[section] = it
            }

            sectionItems.add(index, newBaseItem)
        } else {
            val sectionItems = arrayListOf<ListItemData>().apply {
                add(newBaseItem)
            }
            this.sectionItems[section] = sectionItems
        }

        sectionKeys.put(section.ordinal, section)

    }
}
