/*
 * Serializes Float values by handing them straight to the encoder's and decoder's float
 * primitives, described by a FLOAT-kind descriptor named "kotlin.Float". The file-wide suppression
 * is what allows the library-internal descriptor class below to be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind.FLOAT
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PrimitiveSerialDescriptor

internal object FloatSerializer : KSerializer<Float> {
    // The library's descriptor class is built directly; the public factory rejects built-in names.
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Float", FLOAT)

    override fun deserialize(decoder: Decoder): Float {
        return decoder.decodeFloat()
    }

    override fun serialize(encoder: Encoder, value: Float) {
        encoder.encodeFloat(value)
    }

}
