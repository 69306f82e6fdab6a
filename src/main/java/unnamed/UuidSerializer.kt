package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Serializes [Uuid] as its string representation.
 */
@OptIn(ExperimentalUuidApi::class)
public object UuidSerializer: KSerializer<Uuid> {
    /**
     * The string kind makes formats write the Uuid as a plain string value.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.uuid.Uuid", PrimitiveKind.STRING)

    /**
     * Deserializes a [Uuid] from its string representation.
     */
    override fun deserialize(decoder: Decoder): Uuid = Uuid.parse(decoder.decodeString())

    /**
     * Serializes a [Uuid] to its string representation.
     */
    override fun serialize(encoder: Encoder, value: Uuid) = encoder.encodeString(value.toString())
}
