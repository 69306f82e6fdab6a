/*
 * An iterable that can also give its first n items or the rest.
 */
package unnamed

interface TakeDropIterable<T> : ItemIterable<T> {
    fun take(n: Int): ItemIterable<T>
    fun drop(n: Int): ItemIterable<T>
    override fun iterator(): Iterator<T>
}
