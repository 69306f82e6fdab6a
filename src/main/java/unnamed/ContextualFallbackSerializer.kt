/*
 * Serializes values of one class through a contextual serializer that is looked up in the
 * encoder's or decoder's SerializersModule on every call. If the module has none, the fallback
 * given at construction is used, and with no fallback the call fails with a not-registered error.
 * The descriptor is built once, with contextual kind, and carries the fallback's annotations.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.serializerNotRegistered
import kotlinx.serialization.modules.SerializersModule
import kotlin.reflect.KClass

public class ContextualFallbackSerializer<T : Any>(
    serializableClass: KClass<T>,
    fallbackSerializer: KSerializer<T>?,
    typeArgumentsSerializers: Array<KSerializer<*>>
) : KSerializer<T> {
    private val serializableClass: KClass<T>
    private val fallbackSerializer: KSerializer<T>?
    private val argumentSerializers: List<KSerializer<*>>

    /**
     * With no fallback and no type arguments, a class not registered in the module fails on its
     * first encode or decode.
     */
    public constructor(serializableClass: KClass<T>) : this(
        serializableClass,
        null,
        EMPTY_SERIALIZER_ARRAY
    )

    init {
        this.serializableClass = serializableClass
        this.fallbackSerializer = fallbackSerializer
        this.argumentSerializers = typeArgumentsSerializers.asList()
    }

    // Uses the serializer registered in the module, else the fallback one
    private fun findSerializer(serializersModule: SerializersModule): KSerializer<T> {
        // The module's serializer always wins over the fallback, and the type argument serializers
        // reach the module lookup so that generic classes can be resolved.
        return serializersModule.getContextual(serializableClass, argumentSerializers) ?: fallbackSerializer
            ?: serializableClass.serializerNotRegistered()
    }

    public override fun deserialize(decoder: Decoder): T {
        return decoder.decodeSerializableValue(findSerializer(decoder.serializersModule))
    }

    public override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeSerializableValue(findSerializer(encoder.serializersModule), value)
    }

    /**
     * Built once from the fallback alone, so the descriptor does not change when a different
     * module supplies the serializer.
     */
    public override val descriptor: SerialDescriptor =
        buildSerialDescriptor(
            "kotlinx.serialization.ContextualSerializer",
            SerialKind.CONTEXTUAL
        ) {
            annotations = fallbackSerializer?.descriptor?.annotations ?: emptyList()
        }.withContext(serializableClass)
}
