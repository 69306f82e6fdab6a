/*
 * Serializes a ByteArray as a collection of Byte elements. Index i is written as element i, and
 * decoding appends each element to a ByteArrayBuilder.
 */
package unnamed

/**
 * Serializer for primitive [ByteArray], writing and reading each byte as a collection element.
 */
public object ByteArraySerializer : PrimitiveArraySerializer<Byte, ByteArray, ByteArrayBuilder>(Byte.serializer()),
    KSerializer<ByteArray>
{

    override fun ByteArray.collectionSize(): Int = size

    override fun ByteArray.toBuilder(): ByteArrayBuilder = ByteArrayBuilder(this)

    /**
     * Writes only the first size bytes, so size must not exceed content.size.
     */
    override fun writeContent(encoder: CompositeEncoder, content: ByteArray, size: Int) {
        for (i in 0 until size)
            encoder.encodeByteElement(descriptor, i, content[i])
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ByteArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeByteElement(descriptor, index))
    }

    override fun empty(): ByteArray = ByteArray(0)
}
