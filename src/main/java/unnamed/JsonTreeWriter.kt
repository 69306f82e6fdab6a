/*
 * Collects encoded list elements in an ArrayList and exposes them as a JsonContentList. Each
 * element's key is its index as a string, parsed back in putElement to insert at that position.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class JsonTreeWriter internal constructor(json: JsonFormat, nodeConsumer: ParamFunction<SerializableValue, Unit>) :
    AbstractJsonTreeEncoder(json, nodeConsumer)
{
    private val nodes = ArrayList<SerializableValue>()
    override fun getCurrent(): SerializableValue = JsonContentList(nodes)
    override fun getElementKey(descriptor: SerialDescriptor, index: Int): String = index.toString()
    override fun putElement(key: String, element: SerializableValue)
    {
        val idx = key.toInt()
        // ArrayList.add(index, …) needs idx no larger than the current size, so elements must
        // arrive in index order.
        nodes.add(idx, element)
    }
}
