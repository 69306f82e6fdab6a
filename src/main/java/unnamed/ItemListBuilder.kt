package unnamed

/**
 * Collects values in insertion order and wraps them in a JsonContentList when built.
 */
class ItemListBuilder {

    val items = mutableListOf<SerializableValue>()

    /**
     * adds all elements of the given list to the builder
     */
    fun addAll(elements: Collection<SerializableValue>) =
        items.addAll(elements)

    /**
     * adds an element to the builder
     */
    fun add(element: SerializableValue) =
        items.add(element)

    fun build(): JsonContentList = JsonContentList(items)
}
