/*
 * Decodes a JSON array element by element. Each element's tag is its index as a string, which
 * getElement parses back to index the list.
 */
package unnamed

internal class JsonArrayDecoder(json: JsonFormat,
                                override val value: JsonContentList
): JsonReaderBase(json, value) {
    private val size = value.size
    /**
     * Starts before the first element. For example, with size 2, successive calls return 0, then
     * 1, then -1.
     */
    private var currentIndex = -1
    // -1 once every element has been read
    override fun decodeElementIndex(descriptor: ElementDescriptor): Int =
        if (currentIndex < size-1) ++currentIndex else -1
    override fun elementTag(descriptor: ElementDescriptor, index: Int): String =
        index.toString()

    override fun getElement(tag: String): SerializableValue =
        value.get(tag.toInt())
}
