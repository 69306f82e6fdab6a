/*
 * Serializes a collection element by element with elementSerializer. Decoding reads each element
 * at its index and hands it to the subclass's insert on the builder. readAll needs the size up
 * front and reads indices startIndex through startIndex + size - 1.
 */
package unnamed

internal abstract class ElementCollectionSerializer<Element : Any, Collection, Builder> internal constructor(
    @JvmField val elementSerializer: sx9<Element>
) : k1<Element, Collection, Builder>() {

    override fun readElement(
        decoder: pl3,
        index: Int,
        builder: Builder,
        checkIndex: Boolean
    ) {
        builder.insert(
            index,
            decoder.decodeSerializableElement(
                descriptor,
                index,
                elementSerializer
            )
        )
    }

    final override fun readAll(
        decoder: pl3,
        builder: Builder,
        startIndex: Int,
        size: Int
    ) {
        if (size < 0) throw IllegalArgumentException("Size must be known in advance when using READ_ALL")
        for (index in 0 until size) {
            readElement(decoder, startIndex + index, builder, checkIndex = false)
        }
    }

    abstract fun Builder.insert(
        index: Int,
        element: Element
    )

    override fun serialize(encoder: ec5, value: Collection) {
        val size = value.collectionSize()
        val collectionDescriptor = descriptor
        val compositeEncoder = encoder.beginCollection(collectionDescriptor, size)
        val iterator = value.collectionIterator()
        // The loop runs size times without checking hasNext, so collectionIterator must yield at
        // least collectionSize elements; the same descriptor begins and ends the structure.
        for (index in 0 until size) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                index,
                elementSerializer,
                iterator.next()
            )
        }
        compositeEncoder.endStructure(collectionDescriptor)
    }
}
