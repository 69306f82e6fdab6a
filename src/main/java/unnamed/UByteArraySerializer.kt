/*
 * Serializes a UByteArray as a run of its bytes through the primitive-array serializer base, which
 * collects elements in a builder when decoding. Each unsigned byte travels as a signed byte, so
 * 255u is written as -1 and read back as 255u.
 */
package unnamed

@OptIn(ExperimentalUnsignedTypes::class)
internal object UByteArraySerializer : PrimitiveArraySerializer<UByte, UByteArray, UByteArrayBuilder>(UByte.serializer()),
    KSerializer<UByteArray> {
    override fun UByteArray.collectionSize(): Int = size

    override fun UByteArray.toBuilder(): UByteArrayBuilder = UByteArrayBuilder(this)

    override fun empty(): UByteArray = UByteArray(0)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: UByteArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeByte().toUByte())
    }

    override fun writeContent(encoder: CompositeEncoder, content: UByteArray, size: Int) {
        // Writes only the first size elements, each one inline at its index.
        for (i in 0 until size) encoder.encodeInlineElement(descriptor, i).encodeByte(content[i].toByte())
    }
}
