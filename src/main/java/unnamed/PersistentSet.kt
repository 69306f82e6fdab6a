/*
 * A set whose elements are stored as keys of a MutableKeyedMap, with membership, add and remove
 * all passing through to that map. It is filled while mutable, then build() is called.
 * Serialization is refused until the backing map reports isReadOnly, and after that it writes
 * through PersistentSetSerializer.
 */
package unnamed

import java.io.NotSerializableException
import java.io.Serializable

class PersistentSet<E>(
    val backing: MutableKeyedMap<E,*>
): CountedSet<E>(),Set<E>,Serializable,BaseMarker {
    constructor(): this(MutableKeyedMap<E,Any?>())
    constructor(initialCapacity: Int): this(MutableKeyedMap<E,Any?>(initialCapacity))

    companion object {
        // Shared empty instance, which build() returns in place of any set with no elements.
        val Empty: PersistentSet<Nothing> = PersistentSet(MutableKeyedMap.empty)

    }

    @Throws(NotSerializableException::class)
    private fun writeReplace(): Any {
        // A set still being filled cannot be serialized; build() must run first.
        if(!backing.isReadOnly) throw NotSerializableException("The set cannot be serialized while it is being built.")
        return PersistentSetSerializer(this, 1)
    }

    override fun add(   element: E): Boolean {
        // A non-negative result from addKey counts as added, and a negative one as not added.
        return backing.addKey(element).let {it >=0}
    }

    override fun addAll(elements: Collection<E>): Boolean {
        // The bulk mutators check mutability themselves before handing off to the superclass
        // logic.
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    fun build(): Set<E> {
        backing.build()
        // A non-empty set returns this same object, so the builder and the result are one
        // instance.
        return if(size > 0) this else Empty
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

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
