/*
 * Serializes FloatArray as a collection of Float elements. On encoding, writeContent writes each
 * of the first size entries by index. On decoding, the base class feeds each element through
 * readElement into a FloatArrayBuilder made by toBuilder or seeded from empty.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

public object FloatArraySerializer : CollectionSerializerBase<Float, FloatArray, FloatArrayBuilder>(Float.serializer()), ArrayLikeSerializer<FloatArray> {

    override fun FloatArray.collectionSize(): Int = size

    override fun empty(): FloatArray = FloatArray(0)

    override fun FloatArray.toBuilder(): FloatArrayBuilder = FloatArrayBuilder(this)

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: FloatArrayBuilder,
        checkIndex: Boolean
    ) {
        // The value is appended, so elements end up in the order the decoder delivers them,
        // whatever index says.
        builder.append(decoder.decodeFloatElement(descriptor, index))
    }

    override fun writeContent(encoder: CompositeEncoder, content: FloatArray, size: Int) {
        for (index in 0 until size) {
            encoder.encodeFloatElement(descriptor, index, content[index])
        }
    }

}
