/*
 * Converts JSON primitives between kotlinx JSON encoders and decoders and JsonPrimitive values.
 * Reading takes a whole JsonElement from the JSON-specific decoder and rejects anything that is
 * not a primitive. Writing picks the null or the literal serializer by the value's runtime type.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.internal.JsonDecodingException

internal object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    /**
     * Described as a STRING kind under the JsonPrimitive serial name.
     */
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        // asJsonDecoder works only with a JSON format decoder, so this serializer cannot read
        // other formats.
        val element = decoder.asJsonDecoder().decodeJsonElement()
        // Objects and arrays, such as {"a":1}, end here with a decoding error that carries the
        // element's text.
        if (element !is JsonPrimitive) throw JsonDecodingException(
            -1,
            "Unexpected JSON element, expected JsonPrimitive, had ${element::class}",
            element.toString()
        )
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        c(encoder)
        // JsonNull is checked first because it is itself a JsonPrimitive. Any other primitive is
        // cast to JsonLiteral, so JsonPrimitive(5) is written by the literal serializer.
        if (value is JsonNull) encoder.encodeSerializableValue(JsonNullSerializer, JsonNull)
        else encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
    }
}
