/*
 * Lets kotlinx.serialization write a JsonContentList as a plain list, with each element going
 * through SerializableValueSerializer, and read such a list back into a new JsonContentList.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of [JsonContentList]: written and read as a list whose elements go through
 * [SerializableValueSerializer].
 */
object JsonContentListSerializer : KSerializer<JsonContentList> {
    private val listSerializer = ListSerializer(SerializableValueSerializer)

    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun serialize(encoder: Encoder, value: JsonContentList) {
        // The value is passed as it is, since JsonContentList is itself such a list.
        listSerializer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): JsonContentList =
        JsonContentList(listSerializer.deserialize(decoder))
}
