/*
 * Sealed base type serialized through SerializableValueSerializer instead of a generated
 * serializer.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable(SerializableValueSerializer::class)
sealed class SerializableValue() {
}
