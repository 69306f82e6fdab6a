/*
 * Makes a list of SerializableValue both a SerializableValue and a read-only List by passing every
 * List member on to the wrapped list. It is serialized with JsonContentListSerializer, both
 * through the annotation and through the companion's serializer().
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * Read-only list of [SerializableValue] elements. Equality, hash code and the string form
 * follow the wrapped list.
 */
@Serializable(JsonContentListSerializer::class)
class JsonContentList(private val content: List<SerializableValue>) : SerializableValue(), List<SerializableValue> {
    override val size: Int
        get() = content.size

    override fun contains(element: SerializableValue): Boolean = content.contains(element)

    override fun containsAll(elements: Collection<SerializableValue>): Boolean = content.containsAll(elements)

    /**
     * Passes to List equality, so this object equals any List with the same elements in the same
     * order, including another JsonContentList; hashCode agrees with that.
     */
    override fun equals(other: Any?): Boolean = content.equals(other)

    override fun get(index: Int): SerializableValue = content.get(index)

    override fun hashCode(): Int = content.hashCode()

    override fun indexOf(element: SerializableValue): Int = content.indexOf(element)

    override fun isEmpty(): Boolean = content.isEmpty()

    override fun iterator(): Iterator<SerializableValue> = content.iterator()

    override fun lastIndexOf(element: SerializableValue): Int = content.lastIndexOf(element)

    override fun listIterator(): ListIterator<SerializableValue> = content.listIterator()

    override fun listIterator(index: Int): ListIterator<SerializableValue> = content.listIterator(index)

    /**
     * Returns the wrapped list's own sublist, which is a plain List, not a JsonContentList.
     */
    override fun subList(fromIndex: Int, toIndex: Int): List<SerializableValue> = content.subList(fromIndex, toIndex)

    /**
     * Elements are joined by a bare comma, so elements a and b print as [a,b] with no spaces.
     */
    override fun toString(): String = content.joinToString(",", prefix = "[", postfix = "]")

    companion object {
        fun serializer() = JsonContentListSerializer
   }
}
