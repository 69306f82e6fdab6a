/*
 * A mutable set whose storage changes shape with its size: nothing when empty, the bare element at
 * one, an array for two to four, and a LinkedHashSet from five upward. The add, contains and
 * iterator methods all branch on size to read elements correctly, so size and the shape of
 * elements must change together. The clear method resets both.
 */
package unnamed

import java.util.Arrays
import java.util.Collections
import java.util.NoSuchElementException

/**
 * Set implementation with efficient implementation of small sets.
 */
class SmartSet<T> private constructor() : CountedSet<T>() {
    companion object {
        @JvmStatic
        fun <T> create(): SmartSet<T> {
            return SmartSet()
        }

        fun <T> create(set: Collection<T>): SmartSet<T> {
            val result = SmartSet<T>()
            result.addAll(set)
            return result
        }

    }

    /**
     * Holds the lone element, an Array<T> or a MutableSet<T>, depending on size; it is null when
     * empty.
     */
    private var elements: Any? = null
    override var size = 0
        private set

    override fun add(element: T): Boolean {
        when (size) {
            0 -> {
                elements = element
            }
            1 -> {
                // Duplicate check for the single-element case; a repeat leaves size at 1 and
                // returns false.
                if (elements == element) {
                    return false
                }

                // The second distinct element switches storage to a two-element array.
                elements = arrayOf(elements, element)
            }
            in 2..4 -> {
                val array = elements as Array<T>
                if (element in array) {
                    return false
                }

                // Adding a fifth distinct element to a four-element array moves all five into an
                // insertion-ordered LinkedHashSet. At size two or three, the array is instead
                // copied one slot longer.
                if (size == 4) {
                    elements = linkedSetOf(*array, element)
                } else {
                    val newArray = Arrays.copyOf(array, size + 1)
                    newArray[newArray.size - 1] = element
                    elements = newArray
                }
            }
            else -> {
                val set = elements as MutableSet<T>
                if (!set.add(element)) {
                    return false
                }
            }
        }

        // This line is reached only when the element was new, so size counts distinct elements.
        size++
        return true
    }

    override fun clear() {
        elements = null
        size = 0
    }

    override fun contains(element: T): Boolean {
        return when (size) {
            0 -> false
            1 -> elements == element
            in 2..4 -> element in (elements as Array<T>)
            else -> element in (elements as Set<T>)
        }
    }

    override operator fun iterator(): MutableIterator<T> {
        return when (size) {
            0 -> Collections.emptySet<T>().iterator()
            1 -> SingletonIterator(elements as T)
            in 2..4 -> ArrayIterator(elements as Array<T>)
            else -> (elements as MutableSet<T>).iterator()
        }
    }

    /**
     * The single-value and array iterators both reject remove().
     */
    private class SingletonIterator<T>(private val value: T) : MutableIterator<T> {
        private var pending = true

        override fun hasNext(): Boolean = pending

        override fun next(): T {
            if (!pending) {
                throw NoSuchElementException()
            }
            pending = false
            return value
        }

        override fun remove() = throw UnsupportedOperationException()
    }

    private class ArrayIterator<T>(array: Array<T>) : MutableIterator<T> {
        private val iterator = array.iterator()

        override fun hasNext(): Boolean = iterator.hasNext()

        override fun next(): T = iterator.next()

        override fun remove() = throw UnsupportedOperationException()
    }
}
