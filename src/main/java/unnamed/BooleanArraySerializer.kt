/*
 * Serializes boolean arrays one element at a time through the primitive array serializer base.
 * readElement appends each decoded boolean to a BooleanArrayBuilder, writeContent encodes the
 * elements at indices below size, and empty gives a zero-length array.
 */
package unnamed

@Suppress("DEPRECATION", "OVERRIDE_BY_INLINE", "DeprecatedBaseClassList")
object BooleanArraySerializer : PrimitiveArraySerializer<Boolean, BooleanArray, BooleanArrayBuilder>(Boolean.serializer()), sx9<BooleanArray> {

    override fun empty(): BooleanArray {
        return BooleanArray(0)
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: BooleanArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeBooleanElement(descriptor, index))
    }

    override fun BooleanArray.collectionSize(): Int {
        return this.size
    }

    override fun BooleanArray.toBuilder(): BooleanArrayBuilder {
        return BooleanArrayBuilder(this)
    }

    override fun writeContent(encoder: CompositeEncoder, content: BooleanArray, size: Int) {

        // Only indices below size are written, so a size larger than content.size makes content[i]
        // throw.
        for (i in 0..<size) {
            encoder.encodeBooleanElement(descriptor, i, content[i])
        }
    }
}
