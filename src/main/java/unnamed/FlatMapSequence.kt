/*
 * Lazily flattens a sequence: each source item is transformed and turned into an iterator, and
 * that iterator's elements are yielded in order. The inner iterator tracks state 0, 1 or 2, and
 * both hasNext and next call advance when the state is 0.
 */
package unnamed

import java.util.NoSuchElementException

internal class FlatMapSequence<T, R, E>(
    private val sequence: ItemIterable<T>,
    private val transformer: ParamFunction<T, R>,
    private val iterator: ParamFunction<R, Iterator<E>>
) : ItemIterable<E> {

    override fun iterator(): Iterator<E> = object : Iterator<E> {
        val iterator = sequence.iterator()
        var itemIterator: Iterator<E>? = null
        var state = 0 // 0 = not computed, need to step, 1 = have nextItem, 2 = done

        fun advance(): Boolean {
            val currentItemIterator = itemIterator
            if (currentItemIterator?.hasNext() == true) {
                state = 1
                return true
            }
            // Empty inner iterators are skipped, so a source item yielding nothing never ends
            // iteration early.
            while (iterator.hasNext()) {
                val next = this@FlatMapSequence.iterator(transformer(iterator.next()))
                if (next.hasNext()) {
                    itemIterator = next
                    state = 1
                    return true
                }
            }
            state = 2
            itemIterator = null
            return false
        }

        override fun hasNext(): Boolean {
            if (state == 1) return true
            if (state == 2) return false
            return advance()
        }

        override fun next(): E {
            if (state == 2) throw NoSuchElementException()
            if (state == 0 && !advance()) throw NoSuchElementException()

            // Resetting to 0 makes the following hasNext check the current inner iterator again.
            state = 0
            return itemIterator!!.next()
        }
    }
}
