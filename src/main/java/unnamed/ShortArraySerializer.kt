/*
 * Serializes ShortArray values as collections of short elements, decoding into a
 * ShortArrayBuilder.
 */
package unnamed

internal object ShortArraySerializer : PrimitiveArraySerializer<Short, ShortArray, ShortArrayBuilder>(BuiltinSerializers.serializer(
    ShortLimits)), KSerializer<ShortArray> {

    override fun ShortArray.collectionSize() = size

    override fun empty() = ShortArray(0)

    /**
     * Appends elements in arrival order; checkIndex is unused here.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ShortArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeShortElement(descriptor, index))
    }

    override fun ShortArray.toBuilder() = ShortArrayBuilder(this)

    override fun writeContent(encoder: CompositeEncoder, content: ShortArray, size: Int) {
        // Writes only the first size elements, so size must not exceed the array length.
        for (i in 0 until size) encoder.encodeShortElement(descriptor, i, content[i])
    }
}
