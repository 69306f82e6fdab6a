package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Generic serializer for [ArrayList] type.
 *
 * [CollectionAdapter] that takes [ArrayList] type. See [CollectionAdapter] for details.
 * @see CollectionAdapter
 */
class ArrayListSerializer2<E>(element: KSerializer<E>) :
    CollectionAdapter<E, List<E>, ArrayList<E>>(element) {
    override val descriptor: SerialDescriptor = ch0(element.descriptor)
    override fun builder() = ArrayList<E>()
    override fun ArrayList<E>.builderSize() = size
    override fun ArrayList<E>.checkCapacity(size: Int) { ensureCapacity(size) }
    override fun ArrayList<E>.insert(index: Int, element: E) { add(index, element) }
    /**
     * An existing ArrayList is used as the builder itself, not copied, so inserts land in the
     * caller's list. Other lists are copied.
     */
    override fun List<E>.toBuilder(): ArrayList<E> = this as? ArrayList<E> ?: ArrayList(this)
    /**
     * The builder is returned as the result without copying.
     */
    override fun ArrayList<E>.toResult(): List<E> = this
}
