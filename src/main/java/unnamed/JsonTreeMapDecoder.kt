package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class JsonTreeMapDecoder(json: JsonFormat, override val value: JsonObjectElement) : JsonObjectReader(json, value) {
    // each key yields two elements: the key itself and its value
    private val keyList: List<String> = value.keys.toList()
    private val size: Int = keyList.size * 2
    private var cursor: Int = -1

    /**
     * Returns 0 to size-1 in order, then -1. Two keys give 0, 1, 2, 3.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        if (cursor < size - 1) {
            cursor = cursor.inc()
            return cursor
        }
        // no more elements
        return -1
    }

    override fun endStructure(descriptor: SerialDescriptor) {
        // Intentionally empty
    }

    override fun elementName(descriptor: SerialDescriptor, index: Int): String {
        // Both indices of a pair share one key: 2 and 3 give keyList[1].
        val i = index / 2
        return keyList[i]
    }

    // even positions decode the key, odd positions the value stored under it
    override fun currentElement(tag: String): SerializableValue = when {
        // The choice between key and value follows the cursor's parity, not the tag.
        cursor % 2 == 0 -> JsonPrimitive(tag)
        else -> value.getValue(tag)
    }
}
