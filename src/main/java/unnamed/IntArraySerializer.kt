/*
 * Writes an IntArray as indexed int elements, and reads one back by appending each decoded int to
 * a kq8 builder.
 */
package unnamed

public object IntArraySerializer : cnd<Int, IntArray, kq8>(wd2.serializer(pq8.INSTANCE)), sx9<IntArray> {

    override fun empty(): IntArray = IntArray(0)
    override fun IntArray.collectionSize(): Int = size
    override fun IntArray.toBuilder(): kq8 = kq8(this)

    /**
     * Only the first size elements are written, so size must not exceed content.size or content[i]
     * throws.
     */
    override fun writeContent(encoder: ql3, content: IntArray, size: Int) {
        for(i in 0 until size) {
            encoder.encodeIntElement(descriptor, i, content[i])
        }
    }

    /**
     * Elements are appended in the order they are read, and index goes only to the decoder.
     */
    override fun readElement(decoder: pl3, index: Int, builder: kq8, checkIndex: Boolean) {
        builder.append(decoder.decodeIntElement(descriptor, index))
    }
}
