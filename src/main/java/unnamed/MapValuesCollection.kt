/*
 * Exposes the values of the backing object as a mutable collection by passing size, lookup,
 * clearing, iteration and single-value removal to it. Adding always throws
 * UnsupportedOperationException, so values can enter only through the backing object.
 */
package unnamed

/**
 * Read-and-remove view of the values of [backing]; adding is not supported.
 */
internal class MapValuesCollection<V>(
    val backing: g6b<*, V>,
) : n3<V>(), MutableCollection<V> {
    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun contains(element: V): Boolean = backing.containsValue(element)

    override fun clear() = backing.clear()

    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override fun iterator(): MutableIterator<V> = backing.valuesIterator()

    override fun remove(element: V): Boolean = backing.removeValue(element)

    /**
     * The mutability check runs first, so it applies even when elements is empty.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
