package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for an enum carried as its constant name. Reading matches the name without regard to
 * case; a name the app does not know becomes the constant marked with [FieldMarker1], so new server
 * values do not break parsing. Without such a constant an unknown name is an error.
 */
open class DescriptorBase<T>(private val entity: Class<out T>) : KSerializer<T> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(entity.name, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString((value as Enum<*>).name)
    }

    override fun deserialize(decoder: Decoder): T {
        val name = decoder.decodeString()
        val constants = entity.enumConstants ?: throw SerializationException("${entity.name} is not an enum")
        constants.firstOrNull { (it as Enum<*>).name.equals(name, ignoreCase = true) }?.let { return it }
        val fallback = entity.fields.firstOrNull { it.isEnumConstant && it.isAnnotationPresent(FieldMarker1::class.java) }
        @Suppress("UNCHECKED_CAST")
        return fallback?.get(null) as T? ?: throw SerializationException("Unknown ${entity.simpleName} value: $name")
    }
}
