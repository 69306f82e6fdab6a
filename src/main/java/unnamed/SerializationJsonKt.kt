/*
 * Builds a JsonFormat by running a builder block, and adds reified helpers that convert values to
 * and from SerializableValue. The helpers look up the serializer for T in the format's
 * serializersModule.
 */
package unnamed

fun Json(
    from: JsonFormat = JsonFormat.Default,
    builderAction: JsonFormatBuilder.() -> Unit
): JsonFormat {
    val builder = JsonFormatBuilder(from)
    builder.builderAction()
    return JsonFormatImpl(builder.build(), builder.serializersModule)
}

inline fun <reified T> JsonFormat.decodeFromJsonElement(json: SerializableValue): T =
    decodeFromJsonElement(serializersModule.serializer(), json)


inline fun <reified T> JsonFormat.encodeToJsonElement(value: T): SerializableValue =
    encodeToJsonElement(serializersModule.serializer(), value)
