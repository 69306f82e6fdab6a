/*
 * Reads and writes a CharArray as a sequence of Char elements for kotlinx.serialization. Each
 * decoded char is appended to a CharArrayBuilder, and writing emits elements by index.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

public object CharArraySerializer : cnd<Char, CharArray, CharArrayBuilder>(Char.serializer()), sx9<CharArray> {
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: CharArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeCharElement(descriptor, index))
    }

    override fun CharArray.collectionSize(): Int = size

    override fun empty(): CharArray = charArrayOf()

    override fun CharArray.toBuilder(): CharArrayBuilder = CharArrayBuilder(this)

    override fun writeContent(encoder: CompositeEncoder, content: CharArray, size: Int) {
        // size must not exceed content.size, or the index lookup throws; only the first size chars
        // are written.
        for (i in 0 until size) {
            encoder.encodeCharElement(descriptor, i, content[i])
        }
    }
}
