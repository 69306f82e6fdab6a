/*
 * Presents a fixed array of enum constants as a read-only, serializable list. Membership and index
 * queries are answered in constant time by probing the element's ordinal instead of scanning.
 */
package unnamed

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : w2<T>(), EnumList<T>,
    Serializable {
    override val size: Int get() = entries.size

    override fun contains(element: T): Boolean {
        // An entry sits at the index of its ordinal
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) == element
    }

    override fun get(index: Int): T {
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // An ordinal past the array end makes getOrNull return null, so the result is -1; ordinal
        // 3 in a 2-entry array is one such case.
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    /**
     * indexOf can only return the ordinal or -1, so the last index is the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    /**
     * Java serialization writes the returned proxy in place of this list.
     */
    private fun writeReplace(): Any = EnumEntriesProxy(entries)
}
