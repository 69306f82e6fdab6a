/*
 * Presents the keys of a MutableKeyedMap as a live MutableSet. Lookups, size, iteration and
 * removals go straight to the backing map, so changes show in both directions, while add and
 * addAll always throw UnsupportedOperationException.
 */
package unnamed

class MapKeySet<E>(val backing: MutableKeyedMap<E, *>) : CountedSet<E>(), MutableSet<E>, BaseMarker {

    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return backing.keysIterator()
    }

    override fun remove(element: E): Boolean {
        return backing.removeKey(element)
    }

    /**
     * The map's mutability is checked before the inherited bulk removal runs.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    /**
     * The same mutability check runs first here, before the inherited retain logic.
     */
    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
