/*
 * Describes a source of elements along with how to key each.
 */
package unnamed

interface KeyedIterable<T, K> {
    fun keyOf(element: T): K
    fun sourceIterator(): Iterator<T>
}
