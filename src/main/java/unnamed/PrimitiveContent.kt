/*
 * Sealed base for primitive serialized values, all handled by JsonPrimitiveSerializer, whose
 * string form is the raw content.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(JsonPrimitiveSerializer::class)
sealed class PrimitiveContent : SerializableElement() {
    companion object {
        fun serializer(): KSerializer<PrimitiveContent> = JsonPrimitiveSerializer
    }

    abstract val isString: Boolean
    abstract val content: String
    override fun toString(): String = content
}
