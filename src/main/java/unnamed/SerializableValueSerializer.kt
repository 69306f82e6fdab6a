package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of [SerializableValue]. Its only subtype, [JsonContentList], is written and read as a
 * list whose elements go through this serializer again.
 */
@OptIn(ExperimentalSerializationApi::class)
object SerializableValueSerializer : KSerializer<SerializableValue> {
    private val listSerializer by lazy { ListSerializer(this) }

    // The list descriptor names this serializer's descriptor as its element, so it is looked up
    // only when first asked for.
    override val descriptor: SerialDescriptor = object : SerialDescriptor {
        private val original: SerialDescriptor by lazy { listSerializer.descriptor }
        override val serialName: String = "unnamed.SerializableValue"
        override val kind get() = original.kind
        override val elementsCount: Int get() = original.elementsCount
        override fun getElementName(index: Int): String = original.getElementName(index)
        override fun getElementIndex(name: String): Int = original.getElementIndex(name)
        override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
        override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
        override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
    }

    override fun serialize(encoder: Encoder, value: SerializableValue) {
        when (value) {
            is JsonContentList -> encoder.encodeSerializableValue(listSerializer, value)
        }
    }

    override fun deserialize(decoder: Decoder): SerializableValue =
        JsonContentList(decoder.decodeSerializableValue(listSerializer))
}
