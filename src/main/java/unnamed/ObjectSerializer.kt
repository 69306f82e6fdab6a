/*
 * Serializes a single fixed object instance as an empty OBJECT structure. Nothing is written for
 * the value, and decoding returns the same instance after checking that the input holds no
 * elements.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal class ObjectSerializer<T : Any>(
    serialName: String,
    private val instance: T
) : KSerializer<T> {
    /**
     * The descriptor is built lazily so it reads annotations only after the secondary constructor
     * has assigned them. PUBLICATION mode lets concurrent first reads each run the builder, and
     * the first finished value is kept.
     */
    private val descriptorLazy: Lazy<SerialDescriptor> =
        lazy(LazyThreadSafetyMode.PUBLICATION) {
            buildSerialDescriptor(serialName, StructureKind.OBJECT) {
                annotations = this@ObjectSerializer.annotations
            }
        }
    override val descriptor: SerialDescriptor by descriptorLazy

    constructor(serialName: kotlin.String, instance: T, classAnnotations: Array<out Annotation>) : this(serialName, instance) {
        annotations = classAnnotations.asList()
    }

    private var annotations: List<Annotation> = emptyList()

    override fun deserialize(decoder: Decoder): T {
        val sd = descriptor
        val struct = decoder.beginStructure(sd)

        // In sequential mode there are no elements to read. Otherwise the first index must be
        // DECODE_DONE, and any element index fails the decode.
        if (!struct.decodeSequentially()) {
            decLoop@ while (true) {
                when (val index = struct.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@decLoop
                    else -> { throw SerializationException("Unexpected index $index") }
                }
            }
        }
        struct.endStructure(sd)
        // Returns the stored instance, so every decode yields the same object.
        return instance
    }

    override fun serialize(encoder: Encoder, value: T) {
        // The value is ignored, and only an empty structure is written.
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
