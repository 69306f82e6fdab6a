/*
 * Stores values at arbitrary int indices in a growable array and treats null slots as empty. Size
 * counts filled slots, and iteration yields only the non-null entries in index order.
 */
package unnamed

class ArrayMap2<T : Any>(
    private var items: Array<Any?>,
    override var size: Int
) : ReadOnlyList<T>() {

    constructor() : this(arrayOfNulls(20), 0)

    override fun get(index: Int): T? {
        // An out-of-range index returns null rather than throwing.
        return items.getOrNull(index) as T?
    }

    override fun set(index: Int, value: T) {
        // Grows the array first, so an index past the end never throws. For example, with 20
        // slots, set(45) doubles the capacity to 40 and then to 80.
        ensureCapacity(index)
        // Size rises only when an empty slot is filled; overwriting a value leaves it unchanged.
        if (items[index] == null) {
            size += 1
        }
        items[index] = value
    }

    private fun ensureCapacity(index: Int) {
        if (items.size <= index) {
            var nextSize = items.size * 2
            while (nextSize <= index) {
                nextSize *= 2
            }
            items.copyOf(nextSize).also {
                items = it
            }
        }
    }

    override fun iterator(): Iterator<T> {
        return object : StateIterator<T>() {
            var cur = -1
            override fun computeNext() {
                do {
                    cur += 1
                } while (cur < items.size && items[cur] == null)

                if (cur >= items.size) {
                    setDone()
                } else {
                    setNextValue(items[cur] as T)
                }
            }
        }
    }

    companion object
}
