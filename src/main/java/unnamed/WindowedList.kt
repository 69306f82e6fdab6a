@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.RandomAccess

/**
 * Provides a view into a portion of the given `list`.
 */
class WindowedList<E>(
    private val backingList: List<E>,
) : AbstractList<E>(), RandomAccess {

    private var offset = 0

    override var size = 0

    override fun get(index: Int): E {
        checkElementIndex(index, size)
        // Indexes are relative to the window: with offset 3, index 1 reads backingList[4].
        return backingList[offset + index]
    }

    /**
     * Moves the view [offset] down the given [backingList].
     *
     * [startIndex] The first index of [backingList] that should be in this list the [WindowedList].
     * [endIndex] The last index of [backingList] passed the end of this list (exclusive).
     */
    fun move(startIndex: Int, endIndex: Int) {
        // Throws before any field changes, so a bad range leaves the current window as it was.
        checkRangeIndexes(startIndex, endIndex, backingList.size)
        offset = startIndex
        size = endIndex - startIndex
    }
}
