/*
 * Plugs LongArray into the shared collection serializer base. Decoding appends each long read from
 * the decoder to a LongArrayBuilder. Encoding writes the first size elements of the array under
 * their own indices.
 */
package unnamed

/**
 * Serializer for [LongArray] that reads and writes its elements one by one by index.
 */
public object LongArraySerializer : CollectionSerializerBase<Long, LongArray, LongArrayBuilder>(
    Long.serializer()
), ArrayLikeSerializer<LongArray> {
    override fun LongArray.collectionSize(): Int = size

    override fun empty(): LongArray = LongArray(0)

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: LongArrayBuilder,
        checkIndex: Boolean
    ) {
        // The checkIndex flag is not used; the given index goes straight to the decoder and the
        // value is appended at the builder's end.
        builder.append(decoder.decodeLongElement(descriptor, index))
    }

    override fun LongArray.toBuilder(): LongArrayBuilder = LongArrayBuilder(this)

    override fun writeContent(
        encoder: CompositeEncoder,
        content: LongArray,
        size: Int
    ) {
        // Only indices below size are written, so size must not exceed content.size.
        for (i in 0 until size)
            encoder.encodeLongElement(descriptor, i, content[i])
    }
}
