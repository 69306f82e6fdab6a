/*
 * Serializes sets by collecting decoded elements into a LinkedHashSet, which keeps first-insertion
 * order; duplicates collapse and the insert index is ignored.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class SetSerializer<E>(eSerializer: ArrayLikeSerializer<E>) :
    CollectionAdapter<E, Set<E>, LinkedHashSet<E>>(eSerializer) {


    override val descriptor: SerialDescriptor =
        LinkedHashSetSerializer(eSerializer.descriptor)

    override fun builder(): LinkedHashSet<E> = LinkedHashSet()

    override fun LinkedHashSet<E>.builderSize(): Int = size

    override fun LinkedHashSet<E>.checkCapacity(size: Int) {}

    override fun LinkedHashSet<E>.insert(index: Int, element: E) {
        add(element)
    }

    override fun Set<E>.toBuilder(): LinkedHashSet<E> {
        // Reuses the receiver when it already is a LinkedHashSet, otherwise copies it into one.
        return this as? LinkedHashSet<E> ?: LinkedHashSet(this)
    }

    override fun LinkedHashSet<E>.toResult(): Set<E> = this
}
