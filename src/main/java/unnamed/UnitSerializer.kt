/*
 * Serializes Kotlin's Unit by delegating the descriptor, encoding and decoding to an object
 * serializer named "kotlin.Unit". Deserialization discards that serializer's result.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UnitSerializer : KSerializer<Unit> {
    private val serializer = ObjectSerializer("kotlin.Unit", Unit)
    override val descriptor get() = serializer.descriptor

    override fun deserialize(decoder: Decoder) {
        serializer.deserialize(decoder)
    }
    override fun serialize(encoder: Encoder, value: Unit) = serializer.serialize(encoder, value)
}
