/*
 * Decodes a kotlinx.serialization JsonElement tree into a value, picking the tree decoder by the
 * element's kind.
 */
package unnamed

// Picks the tree decoder that matches the kind of the given element.
fun <T> readJson(
    json: Json,
    element: JsonElement,
    deserializer: DeserializationStrategy<T>
): T {
    val input = when (element) {
        is JsonObject -> JsonTreeDecoder(json, element)
        is JsonArray -> JsonTreeListDecoder(json, element)
        is JsonLiteral, JsonNull -> JsonPrimitiveDecoder(json, element as JsonPrimitive)
    }
    return input.decodeSerializableValue(deserializer)
}

public fun <T> Json.readPolymorphicJson(
    discriminator: String,
    element: JsonObject,
    deserializer: DeserializationStrategy<T>
): T {
    // The discriminator and descriptor let the decoder resolve polymorphic objects.
    return JsonTreeDecoder(
        this, element, discriminator,
        deserializer.descriptor
    ).decodeSerializableValue(deserializer)
}
