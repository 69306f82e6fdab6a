/*
 * Serializes JSON literals: decoding accepts only a JsonLiteral element, and encoding writes
 * quoted strings as strings, otherwise trying inline, Long, ULong, Double and Boolean forms in
 * that order before falling back to a string.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.internal.JsonDecodingException

public object JsonLiteralSerializer : KSerializer<JsonLiteral> {
    override fun deserialize(decoder: Decoder): JsonLiteral {
        // asJsonDecoder fails for any non-JSON decoder, so this serializer works only with the
        // Json format.
        val element = decoder.asJsonDecoder().decodeJsonElement()
        if (element !is JsonLiteral) {
            throw JsonDecodingException(
                -1,
                "Unexpected JSON element, expected JsonLiteral, had ${element::class}",
                element.toString()
            )
        }
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonLiteral) {
        po9.c(encoder)
        if (value.isString) {
            encoder.encodeString(value.content)
            return
        }
        value.coerceToInlineType?.let { encoder.encodeInline(it).encodeString(value.content); return }
        run {
            // Long is tried first, so "5" stays integral; only values past Long.MAX_VALUE reach
            // the ULong branch, which passes the bits as a Long through the ULong inline encoder.
            value.content.toLongOrNull()?.let { encoder.encodeLong(it); return }
            value.content.toULongOrNull()?.let {
                encoder.encodeInline(ULong.serializer().descriptor).encodeLong(
                    it.toLong()
                ); return
            }
            value.content.toDoubleOrNull()?.let { encoder.encodeDouble(it); return }
            // Only exact "true" or "false" match; "True" falls through to the string.
            value.content.toBooleanStrictOrNull()?.let { encoder.encodeBoolean(it); return }
        }
        // If this is a literal, but not a number/boolean
        encoder.encodeString(value.content)
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
}
