/*
 * A closed range of comparable values that also exposes its own lessThanOrEquals comparison.
 */
package unnamed

interface i63<T: Comparable<T>>: ClosedRange<T> {
    override operator fun contains(value: T): Boolean

    override val endInclusive: T

    override fun isEmpty(): Boolean

    override val start: T

    fun lessThanOrEquals(a: T, b: T): Boolean
}
