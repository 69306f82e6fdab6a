package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

object UIntArraySerializer: cnd<UInt, UIntArray, vek>(
    UInt.serializer()
), KSerializer<UIntArray> {
    /**
     * Returns the size of the collection [this].
     */
    override fun UIntArray.collectionSize(): Int = size
    /**
     * Creates an empty collection.
     */
    override fun empty(): UIntArray = UIntArray(0)

    /**
     * Returns a new collection builder holding the elements of this collection.
     */
    override fun UIntArray.toBuilder(): vek = vek(this)

    override fun writeContent(encoder: CompositeEncoder, content: UIntArray, size: Int) {
        for (i in 0 until size) {
            // Each UInt is written as the Int with the same bits, so values above Int.MAX_VALUE go
            // out negative. For example, 4294967295u is written as -1.
            encoder.encodeInlineElement(descriptor, i).encodeInt(content[i].toInt())
        }
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: vek, checkIndex: Boolean) {
        // toUInt reverses the Int conversion made in writeContent, so -1 reads back as
        // 4294967295u.
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeInt().toUInt())
    }
}
