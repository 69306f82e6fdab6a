/*
 * Wraps an ItemIterable so that iteration skips leading items while the predicate holds, then
 * yields the first failing item and every later item unchecked; for [1, 2, 5, 1] with x < 3 it
 * yields 5, 1.
 */
package unnamed

class FilteringSequence2<T>(private val sequence: ItemIterable<T>, private val predicate: ParamFunction<T, Boolean>) : ItemIterable<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var dropState: Int = -1 // -1 for not yet dropped, 0 for plain iteration, 1 for nextItem pending
        var nextItem: T? = null

        // Skips leading items while the predicate holds
        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (!predicate.invoke(item)) {
                    dropState = 1
                    nextItem = item
                    return
                }
            }
            // Reached only when every remaining item matched, so the underlying iterator is
            // exhausted.
            dropState = 0
        }

        override fun next(): T {
            if (dropState == -1)
                calcNext()
            if (dropState == 1) {
                val result = nextItem
                nextItem = null
                dropState = 0
                @Suppress("UNCHECKED_CAST")
                return result as T
            }
            // After the first failing item has been returned, items come straight from the source
            // without testing.
            return iterator.next()
        }

        override fun hasNext(): Boolean {
            if (dropState == -1)
                calcNext()
            return dropState == 1 || iterator.hasNext()
        }
    }
}
