/*
 * Serializer that writes and reads a Kotlin String directly as a primitive string value.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

object StringSerializer: KSerializer<String> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.String", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): String = decoder.decodeString()
    override fun serialize(encoder: Encoder, value: String) = encoder.encodeString(value)
}
