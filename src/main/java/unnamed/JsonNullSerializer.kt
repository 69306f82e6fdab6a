/*
 * Serializes the JsonNull singleton. Decoding accepts only a null mark and returns JsonNull, while
 * any non-null input throws. Encoding writes null.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

public object JsonNullSerializer : KSerializer<JsonNull> {
    override fun deserialize(decoder: Decoder): JsonNull {
        po9.b(decoder)
        // A true not-null mark means a real value follows, so that case throws.
        if (!decoder.decodeNotNullMark()) {
            decoder.decodeNull()
            return JsonNull
        }
        throw kn9("Expected 'null' literal")
    }

    override fun serialize(encoder: Encoder, value: JsonNull) {
        po9.c(encoder)
        encoder.encodeNull()
    }

    override val descriptor: SerialDescriptor = buildSerialDescriptor("kotlinx.serialization.json.JsonNull", gkg.b)
}
