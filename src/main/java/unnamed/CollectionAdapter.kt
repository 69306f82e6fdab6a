/*
 * Supplies AbstractCollectionSerializer with iteration and size taken straight from a Kotlin
 * Collection.
 */
package unnamed

abstract class CollectionAdapter<E, C : Collection<E>, B>(
    element: ArrayLikeSerializer<E>
) : AbstractCollectionSerializer<E, C, B>(element) {

    override fun C.collectionIterator(): Iterator<E> = iterator()

    override fun C.collectionSize(): Int = size
}
