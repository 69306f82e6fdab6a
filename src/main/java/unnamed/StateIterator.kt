/*
 * A lazy iterator driven by state: 0 means not yet computed, 1 means a value is ready, 2 means
 * finished, and 3 means computing. Subclasses implement computeNext, which must call setNextValue
 * or setDone. Each next() hands out the value and moves back to state 0.
 */
package unnamed

import java.util.NoSuchElementException

abstract class StateIterator<T> : Iterator<T> {
    var state = 0
    var nextValue: T? = null
        private set

    fun setDone() {
        state = 2
    }

    fun setNextValue(value: T) {
        this.nextValue = value
        state = 1
    }

    abstract fun computeNext()

    fun tryComputeNext(): Boolean {
        // If computeNext returns without calling either setter, the state stays 3, and a later
        // hasNext throws.
        state = 3
        computeNext()
        return state == 1
    }

    override fun hasNext(): Boolean {
        val result = when (state) {
            0 -> tryComputeNext()
            1 -> true
            2 -> false
            else -> {
                throw IllegalArgumentException("hasNext called when the iterator is in the FAILED state.")
            }
        }

        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (state == 1) {
            state = 0
            return nextValue as T
        }

        if (state == 2 || !tryComputeNext()) {
            throw NoSuchElementException()
        }
        state = 0

        return nextValue as T
    }
}
