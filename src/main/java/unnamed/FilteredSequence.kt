/*
 * Wraps an ItemIterable so that each iterator lazily pulls source items and hands out only those
 * whose predicate result equals sendWhen. With sendWhen false, it yields the items the predicate
 * rejects.
 */
package unnamed

// Lazily yields only the elements whose predicate result equals sendWhen
class FilteredSequence<T>(
    private val sequence: ItemIterable<T>,
    private val sendWhen: Boolean = true,
    private val predicate: ParamFunction<T, Boolean>
) : ItemIterable<T> {
    override fun iterator(): Iterator<T> {
        return FilteredIterator()
    }

    private inner class FilteredIterator : Iterator<T> {

        private val iterator = sequence.iterator()
        private var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        private var nextItem: T? = null

        /**
         * Consumes source items until one matches, so hasNext can run the predicate ahead of next.
         * The match is then cached, so repeated hasNext calls do not skip items.
         */
        private fun advance() {
            while (iterator.hasNext()) {
                val item = iterator.next()

                if (predicate(item) == sendWhen) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun next(): T {
            if (nextState == -1) advance()
            if (nextState == 0) throw NoSuchElementException()

            val result = nextItem
            nextItem = null
            // Resetting to unknown makes the following call search again. A matched null is still
            // returned, because nextState, not nextItem, marks whether an item is waiting.
            nextState = -1
            return result as T
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) advance()

            return nextState == 1
        }
    }
}
