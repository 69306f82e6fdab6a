package unnamed

// Writes map entries into an object: a primitive element is taken as the key, the next element as its value
private class JsonTreeMapEncoder(json: JsonFormat, nodeConsumer: (SerializableValue) -> Unit) : JsonTreeEncoderBase(json, nodeConsumer) {
    /**
     * Calls alternate between key and value, and tag holds the key until its value arrives.
     */
    private var expectingKey = true
    private lateinit var tag: String
    override val current: SerializableValue get() = JsonObjectElement(content)

    override fun putElement(key: String, element: SerializableValue) {
        if (expectingKey) {
            // Only primitives may be keys. Objects and lists throw with their descriptor.
            if (element is PrimitiveContent) tag = element.content
            else if (element is JsonObjectElement)  throw InvalidKeyKindException(JsonObjectElementSerializer.descriptor)
            else if (element is JsonContentList) throw InvalidKeyKindException(JsonContentListSerializer.descriptor)
            else throw AppException2()
            expectingKey = false
        } else {
            // A repeated key overwrites the earlier value.
            content[tag] = element
            expectingKey = true
        }
    }
}
